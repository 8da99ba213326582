// Stand-in for the AWS S3 client: putObject writes the object to a local folder, at the path its endpoint URL names.
package com.amazonaws.services.s3;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The object stored with endpoint "https://cdn.example" and key "prod/u/a.jpg" is the file
 * s3/cdn.example/prod/u/a.jpg under the app's files folder: fileForUrl maps the URL back to it.
 */
public class AmazonS3Client {
    private final Context context;
    private String endpoint = "https://s3.amazonaws.com";

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
        this.context = ((CognitoCachingCredentialsProvider) credentialsProvider).getContext();
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRegion(Region region) {
    }

    public void putObject(PutObjectRequest request) throws IOException {
        InputStream in = request.getInputStream();
        if (in == null) {
            throw new IOException("no content for " + request.getKey());
        }
        File file = fileForUrl(context, endpoint + "/" + request.getKey());
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The local file of an object's URL (scheme dropped, host and path kept). */
    public static File fileForUrl(Context context, String url) {
        String path = url.replaceFirst("^[a-zA-Z]+://", "");
        return new File(new File(context.getFilesDir(), "s3"), path);
    }
}

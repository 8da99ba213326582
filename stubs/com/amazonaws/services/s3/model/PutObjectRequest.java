// Stand-in for the AWS S3 client (objects in a local folder, see AmazonS3Client): an upload.
package com.amazonaws.services.s3.model;

import java.io.InputStream;

public class PutObjectRequest {
    private final String key;
    private final InputStream inputStream;

    public PutObjectRequest(String bucketName, String key, InputStream input, ObjectMetadata metadata) {
        this.key = key;
        this.inputStream = input;
    }

    public String getKey() {
        return key;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}

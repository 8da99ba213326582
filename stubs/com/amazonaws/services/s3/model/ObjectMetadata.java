// Stand-in for the AWS S3 client (objects in a local folder, see AmazonS3Client): an object's length and type.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {
    private long contentLength;
    private String contentType;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}

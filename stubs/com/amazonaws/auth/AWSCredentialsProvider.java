// Stand-in for the AWS SDK (no cloud, see AmazonS3Client and AmazonTranslateAsyncClient): where credentials come from.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}

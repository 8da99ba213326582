// Stand-in for the AWS SDK (no cloud, see AmazonS3Client and AmazonTranslateAsyncClient): an async request's outcome.
package com.amazonaws.handlers;

public interface AsyncHandler<REQUEST, RESULT> {
    void onError(Exception exception);

    void onSuccess(REQUEST request, RESULT result);
}

// Stand-in for AWS Translate: a PLAIN stand-in that translates nothing; the "translation" is the text itself, answered at once.
package com.amazonaws.services.translate;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.translate.model.TranslateTextRequest;
import com.amazonaws.services.translate.model.TranslateTextResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class AmazonTranslateAsyncClient {
    public AmazonTranslateAsyncClient(AWSCredentialsProvider credentialsProvider) {
    }

    /** The handler hears the outcome on the calling thread before this returns; empty text is an error, as the service has it. */
    public Future<TranslateTextResult> translateTextAsync(TranslateTextRequest request,
            AsyncHandler<TranslateTextRequest, TranslateTextResult> handler) {
        String text = request.getText();
        if (text == null || text.isEmpty() || request.getTargetLanguageCode() == null) {
            IllegalArgumentException error = new IllegalArgumentException("text and target language are required");
            handler.onError(error);
            CompletableFuture<TranslateTextResult> failed = new CompletableFuture<>();
            failed.completeExceptionally(error);
            return failed;
        }
        TranslateTextResult result = new TranslateTextResult(text);
        handler.onSuccess(request, result);
        return CompletableFuture.completedFuture(result);
    }
}

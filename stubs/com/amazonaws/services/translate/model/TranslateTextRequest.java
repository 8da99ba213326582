// Stand-in for AWS Translate (a plain stand-in: translates nothing, see AmazonTranslateAsyncClient): a request.
package com.amazonaws.services.translate.model;

public class TranslateTextRequest {
    private String text;
    private String targetLanguageCode;

    public TranslateTextRequest withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * The source code is dropped here, unlike the AWS SDK, which keeps it for
     * getSourceLanguageCode.
     */
    public TranslateTextRequest withSourceLanguageCode(String code) {
        return this;
    }

    public TranslateTextRequest withTargetLanguageCode(String code) {
        this.targetLanguageCode = code;
        return this;
    }

    public String getText() {
        return text;
    }

    public String getTargetLanguageCode() {
        return targetLanguageCode;
    }
}

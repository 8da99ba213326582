// Stand-in for AWS Translate (a plain stand-in: translates nothing, see AmazonTranslateAsyncClient): a result.
package com.amazonaws.services.translate.model;

public class TranslateTextResult {
    private final String translatedText;

    public TranslateTextResult(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}

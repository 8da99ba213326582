// Stand-in for SVGAPlayer (plays nothing, see SVGAImageView): fetches and decodes nothing: every parse completes with an empty animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    /** Completes on the main looper. */
    public void parse(URL url, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}

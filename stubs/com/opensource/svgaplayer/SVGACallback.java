// Stand-in for SVGAPlayer (plays nothing, see SVGAImageView): animation events.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

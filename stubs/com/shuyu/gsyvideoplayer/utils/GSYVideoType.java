// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): the shared display mode.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private GSYVideoType() {
    }

    /** No video is shown: the mode changes nothing. */
    public static void setShowType(int type) {
    }
}

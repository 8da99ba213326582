// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): the shared display mode.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}

// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): the shared player settings.
package com.shuyu.gsyvideoplayer;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** No sound is played: nothing to mute. */
    public void setNeedMute(boolean needMute) {
    }
}

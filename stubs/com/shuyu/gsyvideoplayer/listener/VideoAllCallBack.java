// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): a player's events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}

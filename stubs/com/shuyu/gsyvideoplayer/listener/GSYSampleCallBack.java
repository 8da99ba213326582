// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): player events that do nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}

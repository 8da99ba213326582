// Stand-in for GSYVideoPlayer (decodes nothing, see video/StandardGSYVideoPlayer): a player view that takes the calls; with no decoder a video is prepared and, unless looping, complete at once.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private boolean looping;
    private int playPosition = -22;
    private boolean playing;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
    }

    /** A subclass's own layout, inflated into the player (none by default). */
    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Events reach the callback on the main looper. */
    public void startPlayLogic() {
        playing = url != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!playing || callBack == null) {
                return;
            }
            callBack.onPrepared(url);
            if (!looping) {
                playing = false;
                callBack.onAutoComplete(url);
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
    }
}

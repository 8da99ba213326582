package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.video.videochat.databinding.ViewSplashViewLayoutBinding

/**
 * The login screen's background: the launcher logo over the looping splash video. The activity
 * hands it its resume, pause and destroy events: the video plays only while the screen is in
 * front.
 */
class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mViewBind = ViewSplashViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        mViewBind.videoPlayer.isLooping = true
    }

    fun onResume() {
        mViewBind.videoPlayer.startPlayLogic()
    }

    fun onPause() {
        mViewBind.videoPlayer.release()
    }

    fun onDestroy() {
        mViewBind.videoPlayer.release()
    }
}

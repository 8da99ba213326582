package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.video.videochat.R

/**
 * The video player without controls, for videos that only play in the background of a view
 * (splash, video matching, call invitation). While attached it is one of [CustomManager]'s players.
 */
class EmptyControlVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.view_empty_control_video

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CustomManager.addVideo(this)
    }

    override fun onDetachedFromWindow() {
        CustomManager.removeVideo(this)
        super.onDetachedFromWindow()
    }
}

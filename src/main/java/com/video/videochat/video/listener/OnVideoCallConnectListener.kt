package com.video.videochat.video.listener

/**
 * The buttons of the ringing view (VideoCallConnectView).
 */
interface OnVideoCallConnectListener {
    fun onHangUpClick()

    fun onAnswerVideoClick()
}

/*
 * Declares the callbacks a video call screen implements, covering the call from start, through
 * stream publishing and playback, to hang-up and page close, plus poor-network notices for each
 * side.
 */
package com.video.videochat.video.listener

interface IVideoEventHandler {

    /**
     * 开始音视频通话
     */
    fun videoCall(roomId: String, otherUserId: String)

    /**
     * 挂断视频通话
     */
    fun hangupVideo(hangUpMsgType: String, time: Long)

    /**
     * 结束通话
     */
    fun finishPage()

    /**
     * 播放视频
     */
    fun playerVideo(sendMsg: Boolean)

    /**
     * 网络差
     */
    fun showMineBadNetView()

    fun showOtherBadNetView()

    /**
     *开始推拉流
     */
    fun startRenderReady(recordId: String)

    fun startPublishingStream(userId :String)

    fun startPlayingStream(userId :String)
}

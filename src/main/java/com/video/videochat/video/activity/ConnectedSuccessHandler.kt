/*
 * Stores the connection result after the connected request succeeds and derives the elapsed call
 * time from the server clock. It then starts the marquee and queues handler messages 10011 and
 * 10016 in that order.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.bean.VideoConnectionResBean

/**通话连接成功*/
class ConnectedSuccessHandler(private val activity: VideoCallActivity) : (VideoConnectionResBean) -> Unit {
    override fun invoke(it: VideoConnectionResBean) {
        VideoCallFileLogHelper.logFile("[/api/connected]is successful call")
        //根据开始时间计算已通话时长（秒）
        activity.mVideoCallInfo.let { videoCallBean ->
            videoCallBean.callTime = (TimeManager.getServiceTime() - it.startTime) / 1000
            // The interact bean copies the callTime just computed, so both hold the same seconds
            // value. For example, server time 125,000 ms minus startTime 100,000 ms gives 25.
            activity.mVideoCallInteractBean?.time = videoCallBean.callTime
            // Here it still means the connection response, because the let lambda names its own
            // parameter videoCallBean.
            activity.mVideoConnectionBean = it
            activity.mViewBind.frameView.startMarqueeView()
            VideoCallFileLogHelper.logFile("connected  timing start")
            // Connection timing and the snapshot chain start only after the connection bean is
            // stored and the marquee has started.
            activity.mHandler.sendEmptyMessage(10011)
            activity.mHandler.sendEmptyMessage(10016)
            // The log reads recodeId and roomId from mVideoCallInfo, not from the connection
            // response.
            LogUtils.e(
                "ZegoCall", "video connected success recodeId = ${videoCallBean.recodeId}   roomId = ${videoCallBean.roomId}"
            )
        }
    }

}

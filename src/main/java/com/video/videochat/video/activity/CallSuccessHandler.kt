/*
 * Stores the server's call record id and start time after a call-start request succeeds, then
 * queues message 10010 on the activity's handler.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.bean.VideoCallResBean

/** 发起通话成功 */
class CallSuccessHandler(private val activity: VideoCallActivity) : (VideoCallResBean) -> Unit {
    override fun invoke(it: VideoCallResBean) {
        VideoCallFileLogHelper.logFile("[/api/call] is successful call")
        // A null callRecordId leaves the record ids in params and the interact bean unchanged. The
        // two fields below are still overwritten with null.
        it.callRecordId?.let { recordId ->
            activity.mVideoCallParams?.recordId = recordId
            activity.mVideoCallInteractBean?.recordId = recordId
        }
        activity.mVideoCallInfo.recodeId = it.callRecordId
        // The start time uses TimeManager.getServiceTime, the same clock ConnectedSuccessHandler
        // subtracts from when it derives callTime.
        activity.mVideoCallInfo.startCallTime = TimeManager.getServiceTime()
        // Message 10010 is queued only after every record id field and the start time are set.
        VideoDialEntry.mCurrentRecodeId = it.callRecordId
        //开始呼叫计时
        activity.mHandler.sendEmptyMessage(10010)
        LogUtils.e(
            "ZegoCall", "video call success recodeId = ${activity.mVideoCallInfo.recodeId} roomId = ${activity.mVideoCallInfo.roomId}"
        )
        VideoCallFileLogHelper.logFile("video call timing start")
    }

}

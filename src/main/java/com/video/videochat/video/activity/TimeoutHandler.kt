/*
 * Ends the call when calling times out. It logs the reason and hangs up with CANCEL_MSG and the
 * TIME_OUT code.
 */
package com.video.videochat.video.activity

import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.VideoHangUpCode

/**呼叫超时*/
class TimeoutHandler(private val activity: VideoCallActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            //挂断通话并发布消息
            VideoCallFileLogHelper.logFile("hang up reason : call timeout")
            // CANCEL_MSG is sent here, whereas the connected and reserving failure handlers send
            // HANG_UP_MSG. No call time is passed.
            hangUpVideo(true, VideoNotificationConstant.CANCEL_MSG, VideoHangUpCode.TIME_OUT.type)
        }
    }

}

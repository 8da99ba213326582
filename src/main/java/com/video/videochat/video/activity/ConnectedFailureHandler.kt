/*
 * Ends the call when the connected request fails. It shows the server error text, logs the reason,
 * and hangs up with HANG_UP_MSG and the CONNECTED_FAIL code.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.network.AppException
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.VideoHangUpCode

/**通话连接失败*/
class ConnectedFailureHandler(private val activity: VideoCallActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        VideoCallFileLogHelper.logFile("[/api/connected] call failed <${it.errCode}>")
        activity.apply {
            //挂断通话并发布消息
            showToast(it.errorMsg)
            LogUtils.e("ZegoCall", "video connection request interface failed")
            VideoCallFileLogHelper.logFile("hang up reason : api call")
            // No call time argument is passed here, unlike ReservingFailureHandler. The first
            // argument is true, as in every hang-up these handlers make.
            hangUpVideo(
                true, VideoNotificationConstant.HANG_UP_MSG, VideoHangUpCode.CONNECTED_FAIL.type
            )
        }
    }

}

/*
 * Hangs up when the reserving recharge request fails, using the NOT_SUFFICIENT_FUNDS code and the
 * call time counted so far.
 */
package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.VideoHangUpCode

/**充值余额失败*/
class ReservingFailureHandler(private val activity: VideoCallActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        VideoCallFileLogHelper.logFile("[/api/rechargedOnReserving] is call failed <${it.errCode}>")
        // Error code -999 skips the toast, and every other code shows errorMsg. The hang-up below
        // runs in both cases.
        if (it.errCode != -999) activity.showToast(it.errorMsg)
        // mVideoCallInfo.callTime is passed as the last argument, so the hang-up receives the
        // seconds already counted.
        activity.hangUpVideo(
            true, VideoNotificationConstant.HANG_UP_MSG, VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type, activity.mVideoCallInfo.callTime
        )
    }

}

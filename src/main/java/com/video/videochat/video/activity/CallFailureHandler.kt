/*
 * Handles a failed call-start request by its error code. -969 keeps the activity open and starts a
 * pre-call recharge flow. -970 sends a tips message to the callee and closes. Any other code shows
 * the server error and closes.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.network.AppException
import com.video.videochat.R
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.CoinRechargeType

/** 发起通话失败 */
class CallFailureHandler(private val activity: VideoCallActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        VideoCallFileLogHelper.logFile("[/api/call] is call failed <${it.errCode}>")
        when (it.errCode) {
            -969 -> {
                //余额不足
                activity.apply {
                    // Both recharge fields are set before showRechargeDialog is called, and finish
                    // is not called in this branch.
                    mVideoCallInfo.isRechargeBeforeCalling = true
                    mVideoCallInfo.rechargeType = CoinRechargeType.InsufficientCallingBefore
                    showRechargeDialog()
                }
            }
            -970 -> {
                activity.apply {
                    // Inside this let, it is the callee userId and hides the exception. If
                    // mVideoCallParams or userId is null, no tips message is sent.
                    mVideoCallParams?.userId?.let {
                        SendMessageUtils(this).sendTipsMsg(
                            it, getString(R.string.text_video_invitation)
                        )
                    }
                    // Here it refers to the AppException again, because the let block has ended.
                    showToast(it.errorMsg)
                    // The activity closes whether or not the tips message was sent.
                    finish()
                }
            }
            else -> {
                LogUtils.e("ZegoCall", "video call error")
                activity.apply {
                    showToast(it.errorMsg)
                    finish()
                }
            }
        }
    }
}

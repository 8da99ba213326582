/*
 * Applies a successful reserving recharge. It updates the local wallet balance, drops any queued
 * message 10013, clears the low-balance suspension and requests fresh wallet info.
 */
package com.video.videochat.video.activity

import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.video.bean.VideoReservingResBean

/**充值余额成功*/
class ReservingSuccessHandler(private val activity: VideoCallActivity) : (VideoReservingResBean) -> Unit {
    override fun invoke(it: VideoReservingResBean) {
        activity.apply {
            // The balance is first converted by onUserCoinBalance and then narrowed to Int by
            // toInt.
            mVideoCallInfo.walletBalance = it.userBalance.onUserCoinBalance().toInt()
            // Removing 10013 before clearing the suspension stops a queued message of that kind
            // from running after this recharge.
            mHandler.removeMessages(10013)
            //取消余额不足弹框
            mViewBind.videoView.cancelPageSuspension(mSettingData)
            VideoCallFileLogHelper.logFile("[/api/rechargedOnReserving] is successful call")
            // Wallet info is requested again only after the local balance and view are updated.
            mUserWalletViewModel.getWalletInfo(false)
        }
    }

}

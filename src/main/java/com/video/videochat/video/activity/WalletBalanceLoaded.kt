/*
 * Applies a loaded wallet response to the video call screen held in host. It stores the balance
 * and the free-call count, then acts only when call parameters exist. If the balance covers the
 * video price, it clears a pending free-call state or resumes the suspended page and sends a
 * deferred call. Otherwise it may reopen the recharge dialog.
 */
package com.video.videochat.video.activity

import com.video.videochat.constants.UserConfig
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.video.VipRechargeType
import com.video.videochat.video.bean.VideoCallReqBean

class WalletBalanceLoaded(private val host: VideoCallActivity) : (UserWalletResBean) -> Unit {

    override fun invoke(it: UserWalletResBean) {
        host.mVideoCallInfo.walletBalance = it.goldNumber.onUserCoinBalance().toInt()
        // The free count adds regular and VIP free video times, so 1 and 2 give 3.
        UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
        host.mVideoCallParams?.let {
            if (host.mVideoCallInfo.walletBalance >= host.mVideoPrice) {
                if (host.mVideoPayType.openVipType == VipRechargeType.FreeVideoCall) {
                    host.mVideoPayType.openVipType = VipRechargeType.NONE
                    host.cancelPendingState()
                } else {
                    host.mHandler.removeMessages(10013)
                    host.mViewBind.videoView.cancelPageSuspension(
                        host.mSettingData
                    )
                    // A call held back for a recharge is sent once, and the flag is then cleared
                    // so later wallet loads do not repeat it.
                    if (host.mVideoCallInfo.isRechargeBeforeCalling) {
                        host.mViewModel.videoCall(
                            VideoCallReqBean(
                                it.userId,
                                host.mVideoCallInfo.roomId,
                                host.mVideoCallScenes
                            ), false
                        )
                        host.mVideoCallInfo.isRechargeBeforeCalling = false
                    }
                }
            } else if (host.mVideoPayType.openVipType == VipRechargeType.FreeVideoCall && host.mVipRechargeInsufficientBalance) {
                // The flag is reset before the dialog is shown, so a later short-balance load does
                // not show it again.
                host.mVipRechargeInsufficientBalance = false
                host.hangRechargeDialog()
            }
        }
    }
}

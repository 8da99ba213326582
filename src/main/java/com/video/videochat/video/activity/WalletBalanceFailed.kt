package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import com.video.videochat.constants.IntegerType
import com.video.videochat.utils.log.VideoCallFileLogHelper

/**
 * Each wallet failure is logged and toasted before the retry decision.
 */
class WalletBalanceFailed(private val host: VideoCallActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        VideoCallFileLogHelper.logFile("[/api/wallet] is call failed <${it.errCode}>")
        host.showToast(it.errorMsg)
        // Retry the wallet request a limited number of times, then fall back to a zero balance
        host.mVideoCallInfo.getWalletBalanceTimes += 1
        if (host.mVideoCallInfo.getWalletBalanceTimes < IntegerType.Three.index) {
            host.mUserWalletViewModel.getWalletInfo(false)
        } else host.mVideoCallInfo.walletBalance = 0
    }
}

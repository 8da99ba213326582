package com.video.videochat.video.bean

import com.video.videochat.video.CoinRechargeType

/**
 * The running state of a call screen.
 */
class VideoCallInfo {
    var walletBalance = 0
    var getWalletBalanceTimes = 0
    var roomId: String? = null
    var anchorId: String? = null
    var recodeId: String? = null
    var startCallTime = 0L
    /** Seconds since the call connected. */
    var callTime = 0L
    var rechargeDownTime = 0L
    var rechargeType: CoinRechargeType? = null
    var isHangup = false
    /** A recharge opened before the call was placed. */
    var isRechargeBeforeCalling = false
}

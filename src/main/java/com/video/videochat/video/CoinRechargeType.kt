package com.video.videochat.video

/**
 * Why the coin purchase of a call was opened.
 */
enum class CoinRechargeType {
    OrdinaryRecharge, PendingRecharge, InsufficientCallingBefore
}

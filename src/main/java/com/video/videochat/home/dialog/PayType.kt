package com.video.videochat.home.dialog

/**
 * Which purchase page the call screen opened last, so its recharge result is handled for it.
 */
enum class PayType {
    CoinType, VIPType, GiftType
}

package com.video.videochat.home

/** What CoinVipGiftActivity opens; [value] travels in its intent. */
enum class CoinVipGiftType(val value: Int) {
    COIN(0),
    VIP(1),
    GIFT(2),
    SIGN(3),
    COIN_SUBSCRIBE(4),
    GOOGLE_PAY(5)
}

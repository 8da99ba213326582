package com.video.videochat.home.listener

/** The host's way to open the coin or the VIP purchase. */
interface OnCoinOrVipListener {
    fun onCoinShow()
    fun onVipShow()
}

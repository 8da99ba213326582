package com.video.videochat.home.listener

/**
 * The force-VIP card's requests to its screen: claiming the free video call.
 */
interface OnForceVipViewListener {
    fun getFreeCalls()
}

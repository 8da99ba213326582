package com.video.videochat.video.listener

/** The buttons of the call screen's overlay (AnchorVideoFrameView). */
interface OnFrameListener {
    fun onFollowClick()

    fun onSettingClick()

    fun onCloseClick()

    fun onMessageClick()

    fun onGiftClick()

    fun onCoinClick()

    fun onShowVipClick()
}

/*
 * Callbacks the profile header hands to its host screen.
 */
package com.video.videochat.home.listener

/** The profile header's actions. */
interface OnDynamicHeaderListener {
    fun followUser(userId: String)
    fun callVideo()
    fun privateChat()
    fun getGiftList(userId: String)
}

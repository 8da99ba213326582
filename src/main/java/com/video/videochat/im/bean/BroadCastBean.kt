package com.video.videochat.im.bean

/**
 * The body of an IM broadcast: type 1 a gift (sender to receiver), 2 a user coming online.
 */
data class BroadCastBean(
    val type: Int = 0,
    val sender: String? = null,
    val senderPortrait: String? = null,
    val senderName: String? = null,
    val userId: String? = null,
    val userPortrait: String? = null,
    val userName: String? = null,
    val receiver: String? = null,
    val receiverPortrait: String? = null,
    val receiverName: String? = null,
    val giftIcon: String? = null
)

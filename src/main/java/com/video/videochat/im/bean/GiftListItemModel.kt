package com.video.videochat.im.bean

import java.io.Serializable

/**
 * A gift of the gift list: price in coins, the icon and the effect played when it is sent.
 */
data class GiftListItemModel(
    val id: String? = null,
    val price: Int = 0,
    val iconUrl: String? = null,
    val name: String? = null,
    val giftType: Int = 0,
    val sort: Int = 0,
    val status: Int = 0,
    val effectUrl: String? = null,
    var selected: Boolean = false
) : Serializable

package com.video.videochat.home.data

/**
 * A gift a user has received, with its count.
 */
class GiftInfoEntity {
    var giftId: String? = null
    var giftName: String? = null
    var giftIcon: String? = null
    var giftNum = 0
}

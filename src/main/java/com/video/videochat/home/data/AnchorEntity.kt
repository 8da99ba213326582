package com.video.videochat.home.data

/**
 * An anchor in the lists and the one handed to the profile screen and the call.
 */
class AnchorEntity {
    var userId: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var countryCode: String? = null
    var onlineState = 0
    var price = 0
}

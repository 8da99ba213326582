package com.video.videochat.home.data

import java.io.Serializable

/**
 * One photo of a user's profile.
 */
class UserPicModel : Serializable {
    var id: String? = null
    var url: String? = null
}

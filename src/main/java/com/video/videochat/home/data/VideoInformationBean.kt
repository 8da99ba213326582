package com.video.videochat.home.data

import java.io.Serializable

/**
 * One video of a user's profile.
 */
class VideoInformationBean : Serializable {
    var url: String? = null
}

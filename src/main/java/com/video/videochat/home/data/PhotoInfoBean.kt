package com.video.videochat.home.data

import java.io.Serializable

/**
 * One picture or video of a moment.
 */
class PhotoInfoBean : Serializable {
    var url: String? = null
}

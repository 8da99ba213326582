package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

/**
 * The anchor that a video matching found.
 */
class VideoMatchingResBean : BaseResBean() {
    var userId: String? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var price = 0
}

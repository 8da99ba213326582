package com.video.videochat.home.data

/**
 * A banner: type picks the target (BannerJumpHelper), pathUrl is the target, content the title.
 */
class BannerInfo {
    var type: String? = null
    var picUrl: String? = null
    var pathUrl: String? = null
    var content: String? = null
}

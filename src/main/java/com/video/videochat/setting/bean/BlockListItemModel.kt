/*
 * One entry of BlockListResBean; countryCode defaults to empty, never null.
 */
package com.video.videochat.setting.bean

/**
 * One blocked user.
 */
class BlockListItemModel {
    var blackUserId: String? = null
    var photoUrl: String? = null
    var nick: String? = null
    var countryCode: String = ""
}

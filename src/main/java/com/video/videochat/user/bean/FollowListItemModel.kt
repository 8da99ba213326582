package com.video.videochat.user.bean

/**
 * One row of the followers, following or friends list.
 */
class FollowListItemModel {
    var userId: String? = null
    var avatarUrl: String? = null
    var nick: String? = null
    var intimacy = 0
    var countryCode: String? = null
}

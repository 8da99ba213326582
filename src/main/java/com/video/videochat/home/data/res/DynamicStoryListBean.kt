/*
 * Pairs a moment's content, media and counts with its author's id, nickname and avatar.
 */
package com.video.videochat.home.data.res

import com.video.videochat.home.data.PhotoInfoBean

/**
 * One moment with its author.
 */
class DynamicStoryListBean {
    var moment: Moment? = null
    var user: User? = null

    /**
     * momentType 1 text, 2 pictures, 3 video.
     */
    class Moment {
        var momentId: String? = null
        /**
         * The type stays null when absent, while the counts and flags below default to 0.
         */
        var momentType: Int? = null
        var content: String? = null
        var momentMediaUrl: MutableList<PhotoInfoBean>? = null
        var commentCount = 0
        var likeCount = 0
        /**
         * isLike is an integer flag, not a Boolean.
         */
        var isLike = 0
        var createTime = 0L
    }

    class User {
        var userId: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
    }
}

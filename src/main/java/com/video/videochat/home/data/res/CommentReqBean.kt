package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

/**
 * A page of a moment's comments (a result, despite its name).
 */
class CommentReqBean : BaseResBean() {
    var records: List<Comment>? = null

    class Comment {
        var discussId: String? = null
        var userId: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        var content: String? = null
        var createTime = 0L
    }
}

/*
 * Server reply listing recommended anchors for the search screen; records may be null.
 */
package com.video.videochat.im.bean

import com.video.videochat.api.bean.BaseResBean

class SearchRecommendResBean : BaseResBean() {
    var records: List<Anchor>? = null

    class Anchor {
        var userId: String? = null
        var avatarUrl: String? = null
        var nickname: String? = null
    }
}

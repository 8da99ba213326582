/*
 * A response with a list of recommended anchors, which is null when absent.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

class RecommendFollowResBean : BaseResBean() {
    var list: List<AnchorEntity>? = null
}

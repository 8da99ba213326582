package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

/**
 * A page of the anchor list: the anchors of the chosen country first, then the others.
 */
class UserInfoAggregatedResBean : BaseResBean() {
    var anchorListCountry: List<AnchorEntity> = ArrayList()
    var anchorList: List<AnchorEntity> = ArrayList()
}

/*
 * One page of a follow list; list is null when absent.
 */
package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseResBean

class FollowListResBean : BaseResBean() {
    var list: List<FollowListItemModel>? = null
}

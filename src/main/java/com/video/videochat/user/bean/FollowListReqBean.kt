package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

/**
 * A page of a follow list: friendType 0 followers, 1 following, 2 friends.
 */
data class FollowListReqBean(val pageIndex: Int, val sortType: Int, val friendType: Int) : BaseModel()

/*
 * Request body unfollowing the user with this id.
 */
package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

data class UnFollowReqBean(val userId: String?) : BaseModel()

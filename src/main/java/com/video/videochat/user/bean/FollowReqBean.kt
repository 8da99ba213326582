/*
 * Request body following the user with this id.
 */
package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

data class FollowReqBean(val userId: String?) : BaseModel()

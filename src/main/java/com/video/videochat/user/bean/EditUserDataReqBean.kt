package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

/**
 * The profile fields to change; a null field stays as it is.
 */
data class EditUserDataReqBean(val nickname: String? = null, val avatarUrl: String? = null) : BaseModel()

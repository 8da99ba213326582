package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

/**
 * A login or registration: loginType 10 visitor, 8 Google with its account's email and id.
 */
data class RegisterReqBean(val loginType: Int, val email: String?, val id: String?) : BaseModel()

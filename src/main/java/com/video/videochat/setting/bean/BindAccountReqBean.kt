package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Binds an account (type 8 Google: its email and id) to the user.
 */
data class BindAccountReqBean(val type: Int, val email: String?, val id: String?) : BaseModel()

package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseModel

/**
 * The install's attribution network, sent once.
 */
data class UserAttributionReqBean(val network: String?) : BaseModel()

package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseModel

/**
 * A Play purchase to confirm: its original JSON and its signature.
 */
data class IapOrderConfirmReqBean(val payload: String, val sign: String) : BaseModel()

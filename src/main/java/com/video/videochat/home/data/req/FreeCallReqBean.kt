package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * Claims free video calls; type 2 is the VIP's free-video claim.
 */
data class FreeCallReqBean(val type: Int) : BaseModel()

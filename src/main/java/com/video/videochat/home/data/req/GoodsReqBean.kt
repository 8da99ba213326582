package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * The products of one PayIntoType index.
 */
data class GoodsReqBean(val productType: Int) : BaseModel()

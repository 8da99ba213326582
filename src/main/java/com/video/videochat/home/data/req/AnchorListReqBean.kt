package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * A page of the anchor list of one tab, optionally of one country.
 */
data class AnchorListReqBean(val pageIndex: Int, val listType: Int, val countryCode: String?) : BaseModel()

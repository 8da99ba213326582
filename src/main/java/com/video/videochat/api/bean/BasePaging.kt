package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * A page request: pageIndex counts from 1.
 */
data class BasePaging(
    @SerializedName("pageIndex") val pageIndex: Int = 1,
    @SerializedName("pageSize") val pageSize: Int = 20
) : BaseModel()

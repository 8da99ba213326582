package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * A page request: the page's index and size.
 */
data class BasePaging(
    @SerializedName("pageIndex") val pageIndex: Int = 1,
    @SerializedName("pageSize") val pageSize: Int = 20
) : BaseModel()

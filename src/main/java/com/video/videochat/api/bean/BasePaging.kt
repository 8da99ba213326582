package com.video.videochat.api.bean

/**
 * A page request: the page's index and size.
 */
data class BasePaging(val pageIndex: Int = 1, val pageSize: Int = 20) : BaseModel()

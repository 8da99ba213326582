package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * The moment that is liked, deleted or disliked, or whose comments are paged (pageIndex).
 */
data class LikeStateReqBean(val momentId: String?, val pageIndex: Int = 0) : BaseModel()

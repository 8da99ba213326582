package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * A page of moments, of one user (someoneId) or of all.
 */
data class MomentPageReqBean(val someoneId: String?, val topicId: String?, val pageIndex: Int) : BaseModel()

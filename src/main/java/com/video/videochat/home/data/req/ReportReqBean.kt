package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

/**
 * A report of a user (or of one of their moments: reportedContentId).
 */
data class ReportReqBean(
    val reporterId: String?,
    val reportedUserId: String?,
    val reportedType: Int,
    val reportedReason: String?,
    val reportedContentId: String? = null
) : BaseModel()

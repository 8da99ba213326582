package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

/**
 * The end of a call: its room and record, its length in seconds and why it ended.
 */
data class HangUpReqBean(
    val roomId: String?,
    val userId: String?,
    val recodeId: String?,
    val time: Long,
    val hangupType: Int
) : BaseModel()

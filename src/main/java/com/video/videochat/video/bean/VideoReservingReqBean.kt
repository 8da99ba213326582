package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Holds a call (recodeId) while the user recharges.
 */
data class VideoReservingReqBean(val recodeId: String?) : BaseModel()

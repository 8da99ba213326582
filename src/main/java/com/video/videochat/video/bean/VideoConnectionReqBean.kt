/*
 * Request reporting that call recodeId connected at time; videoConnectionRequest sends it.
 */
package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

data class VideoConnectionReqBean(val time: Long, val recodeId: String?) : BaseModel()

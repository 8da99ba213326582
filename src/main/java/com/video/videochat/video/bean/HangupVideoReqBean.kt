package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

/**
 * A call invitation of anchorId that the user hung up.
 */
data class HangupVideoReqBean(val userId: String?, val anchorId: String?) : BaseModel()

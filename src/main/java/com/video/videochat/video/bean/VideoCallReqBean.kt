package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Places a call to userId in a room; scene is a VideoCallScene value.
 */
data class VideoCallReqBean(val userId: String?, val roomId: String?, val scene: Int) : BaseModel()

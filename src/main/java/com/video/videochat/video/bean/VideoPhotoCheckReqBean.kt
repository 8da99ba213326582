package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseModel

/**
 * A frame of the call (image, Base64) to check.
 */
data class VideoPhotoCheckReqBean(val image: String, val business: VideoBusinessReqBean) : BaseModel()

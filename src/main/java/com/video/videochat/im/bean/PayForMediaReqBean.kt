package com.video.videochat.im.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Pays for one paid picture or video (mediaId) of an anchor's message.
 */
data class PayForMediaReqBean(val mediaId: String?) : BaseModel()

package com.video.videochat.im.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Pays for one chat message of a type (text, image, audio) to an anchor.
 */
data class PayForChatReqBean(val anchorId: String?, val type: Int) : BaseModel()

/*
 * Request body that sends gift giftId to anchor anchorId.
 */
package com.video.videochat.im.bean

import com.video.videochat.api.bean.BaseModel

data class SendGiftReqBean(val anchorId: String?, val giftId: String?) : BaseModel()

/*
 * Request body adding an already uploaded photo by its URL.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseModel

data class AddPhotoReqBean(val url: String?) : BaseModel()

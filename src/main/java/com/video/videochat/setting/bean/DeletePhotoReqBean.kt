/*
 * Request body removing one of the user's photos by its id.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseModel

data class DeletePhotoReqBean(val id: String?) : BaseModel()

/*
 * Body for both adding and removing a block, by user id.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseModel

data class BlockReqBean(val blackUserId: String?) : BaseModel()

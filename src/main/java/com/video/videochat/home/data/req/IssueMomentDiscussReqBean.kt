/*
 * A request posting comment content on the moment with momentId.
 */
package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

data class IssueMomentDiscussReqBean(val momentId: String?, val content: String?) : BaseModel()

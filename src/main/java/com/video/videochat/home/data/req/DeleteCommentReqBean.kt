/*
 * A request naming, by discussId, the comment to delete.
 */
package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

data class DeleteCommentReqBean(val discussId: String?) : BaseModel()

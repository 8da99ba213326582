/*
 * A request with no fields of its own, for the popular list.
 */
package com.video.videochat.home.data.req

import com.video.videochat.api.bean.BaseModel

class PopularListReqBean : BaseModel()

/*
 * Declares a single Retrofit endpoint that posts an empty BaseModel wrapped in ReqBean and
 * suspends until the recommended-anchor result arrives.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.im.bean.SearchRecommendResBean
import retrofit2.http.Body
import retrofit2.http.POST

interface MsgService {
    @POST("/uxnsI/pkBsTT/BkfRos/acmQKh")
    suspend fun getRecommendAnchor(@Body bean: ReqBean<BaseModel>): ApiResult<SearchRecommendResBean>
}

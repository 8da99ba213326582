/*
 * Declares the Retrofit endpoints for video matching: reporting matching info, lifting a matching
 * freeze, and requesting a match with an empty BaseModel body.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.VideoMatchingFreezeReqBean
import com.video.videochat.home.data.req.VideoMatchingInfoReqBean
import com.video.videochat.home.data.res.VideoMatchingResBean
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoMatchingService {
    @POST("/woYc/kaMF/V78BVT")
    suspend fun reportMatchingInfo(@Body bean: ReqBean<VideoMatchingInfoReqBean>): ApiResult<BaseResBean>

    /**
     * Takes VideoMatchingFreezeReqBean and returns only BaseResBean, so the caller learns whether
     * it worked from the ApiResult code.
     */
    @POST("/RnJ4C5/MTyJe/CPt76/f8Pev")
    suspend fun unFreezeVideoMatching(@Body bean: ReqBean<VideoMatchingFreezeReqBean>): ApiResult<BaseResBean>

    @POST("/d5kf/I5DmX/v4Uj")
    suspend fun videoMatching(@Body bean: ReqBean<BaseModel>): ApiResult<VideoMatchingResBean>
}

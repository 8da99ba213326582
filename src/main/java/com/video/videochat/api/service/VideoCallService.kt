/*
 * Declares the Retrofit endpoints for a video call: keeping recharge information, opening a call,
 * connecting, photo checks and hanging up. Each is a suspend POST with a ReqBean-wrapped body that
 * returns ApiResult.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallResBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoCallService {
    /**
     * 充值信息保留
     */
    @POST("/PCYn/i8CAE/4sclx")
    suspend fun rechargeReserving(@Body bean: ReqBean<VideoReservingReqBean>): ApiResult<VideoReservingResBean>

    /**
     * 开通视频
     */
    @POST("/EcgisV/dg0Dx/eeVR/YebuNK")
    suspend fun videoCall(@Body bean: ReqBean<VideoCallReqBean>): ApiResult<VideoCallResBean>

    /**
     * 视频连接
     */
    @POST("/zkvz/h3ti/iUt6/Mvx55")
    suspend fun videoConnection(@Body bean: ReqBean<VideoConnectionReqBean>): ApiResult<VideoConnectionResBean>

    /**
     * There are two hang-up endpoints. This one takes HangUpReqBean, while hangupVideo below takes
     * HangupVideoReqBean and posts to a different path, so callers must use the one whose request
     * bean matches their data.
     */
    @POST("/vFEjio/hjo9wO/kSl4o/Y3rsq")
    suspend fun hangup(@Body bean: ReqBean<HangUpReqBean>): ApiResult<BaseResBean>

    /**
     * 视频照片检测
     */
    @POST("/Y8tP/Laq7/3nnpx/DKqhl")
    suspend fun videoPhotoCheck(@Body bean: ReqBean<VideoPhotoCheckReqBean>): ApiResult<BaseResBean>

    /**
     * 挂断
     */
    @POST("/WV43E/bfSFs/P3lzMO/ao4q")
    suspend fun hangupVideo(@Body bean: ReqBean<HangupVideoReqBean>): ApiResult<BaseResBean>
}

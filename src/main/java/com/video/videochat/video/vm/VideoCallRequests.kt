/*
 * Each function wraps its bean in ReqBean, awaits one apiService call and returns its ApiResult as
 * received, so callers must run it inside a coroutine.
 */
package com.video.videochat.video.vm

import com.video.videochat.api.ApiResult
import com.video.videochat.api.apiService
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

// VideoCallViewModel's requests, one endpoint each.

suspend fun hangupRequest(bean: HangUpReqBean): ApiResult<BaseResBean> =
    apiService.hangup(ReqBean(bean))

/**
 * Same shape as hangupRequest, but with its own bean type and endpoint.
 */
suspend fun hangupVideoRequest(bean: HangupVideoReqBean): ApiResult<BaseResBean> =
    apiService.hangupVideo(ReqBean(bean))

suspend fun videoCallRequest(bean: VideoCallReqBean): ApiResult<VideoCallResBean> =
    apiService.videoCall(ReqBean(bean))

/**
 * On success, the reply's startTime gives the connect moment on the server's clock.
 */
suspend fun videoConnectionRequest(bean: VideoConnectionReqBean): ApiResult<VideoConnectionResBean> =
    apiService.videoConnection(ReqBean(bean))

/**
 * Sends the Base64 frame with its business data for checking; the reply carries only the base
 * fields.
 */
suspend fun videoPhotoCheckRequest(bean: VideoPhotoCheckReqBean): ApiResult<BaseResBean> =
    apiService.videoPhotoCheck(ReqBean(bean))

/**
 * Asks the server to hold the call while the user recharges; the reply adds userBalance.
 */
suspend fun videoRechargeReservingRequest(bean: VideoReservingReqBean): ApiResult<VideoReservingResBean> =
    apiService.rechargeReserving(ReqBean(bean))

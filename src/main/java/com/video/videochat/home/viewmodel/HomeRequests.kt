/*
 * Top-level suspend functions that wrap a body in ReqBean, call a single apiService endpoint and
 * return its ApiResult. View models can pass them to request, as
 * PersonalInfoDetailViewModel.getWalletInfo does, instead of calling apiService themselves.
 */
package com.video.videochat.home.viewmodel

import com.video.videochat.api.ApiResult
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.req.AnchorListReqBean
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.req.MomentPageReqBean
import com.video.videochat.home.data.res.DynamicStoryReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserWalletResBean

// The home view models' requests, one endpoint each.

suspend fun walletInfoRequest(): ApiResult<UserWalletResBean> =
    apiService.getUserWalletInfo(ReqBean(BaseModel()))

suspend fun productListRequest(req: GoodsReqBean): ApiResult<GoodsResBean> =
    apiService.getProductList(ReqBean(req))

suspend fun anchorListRequest(params: AnchorListReqBean): ApiResult<UserInfoAggregatedResBean> =
    apiService.getAnchorShowList(ReqBean(params))

suspend fun loadDataRequest(req: MomentPageReqBean): ApiResult<DynamicStoryReqBean> =
    apiService.momentPageList(ReqBean(req))

/**
 * The same call serves both liking and unliking, since the body holds only the moment id and no
 * target state.
 */
suspend fun praiseMomentRequest(momentId: String): ApiResult<BaseResBean> =
    apiService.likeCancelLike(ReqBean(LikeStateReqBean(momentId)))

/**
 * Deleting and hiding reuse the like request's body, keyed by the moment id alone.
 */
suspend fun deleteMomentRequest(momentId: String): ApiResult<BaseResBean> =
    apiService.deleteMoment(ReqBean(LikeStateReqBean(momentId)))

suspend fun disLikeMomentRequest(momentId: String): ApiResult<BaseResBean> =
    apiService.disLikeMoment(ReqBean(LikeStateReqBean(momentId)))

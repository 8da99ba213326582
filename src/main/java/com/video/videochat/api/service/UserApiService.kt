/*
 * Declares the Retrofit endpoints for account and profile work: registration and login, token
 * refresh, reading and editing profiles, following, covers, subscription products and records,
 * do-not-disturb, photos, account deletion and binding, reporting, and the block list. Every
 * method is a suspend function that sends one POST with a ReqBean-wrapped JSON body and returns
 * ApiResult, so callers run them from a coroutine and read the code and payload from the result.
 * Endpoints that need no input take ReqBean<BaseModel>, and register and login share
 * RegisterReqBean.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.ReportReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.data.res.UserPhotoResBean
import com.video.videochat.setting.bean.AddPhotoReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.BlockListResBean
import com.video.videochat.setting.bean.BlockReqBean
import com.video.videochat.setting.bean.DeletePhotoReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeResBean
import com.video.videochat.setting.bean.GetAccountResBean
import com.video.videochat.setting.bean.MySubscriptionResBean
import com.video.videochat.setting.bean.SubscriptionProductsResBean
import com.video.videochat.user.bean.EditUserDataReqBean
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.bean.FollowListResBean
import com.video.videochat.user.bean.FollowReqBean
import com.video.videochat.user.bean.LoginResBean
import com.video.videochat.user.bean.RefreshTokenResBean
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.bean.RegisterResBean
import com.video.videochat.user.bean.UnFollowReqBean
import com.video.videochat.user.bean.UserCoverResBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AuthTokenRefreshInterceptor calls a refreshToken with this same signature on
 * RetrofitBuild.userService when a response carries code -1. That interceptor reads the token
 * field from the RefreshTokenResBean payload, so that field must stay. Paths begin with a slash,
 * so Retrofit resolves them against the host of its base URL and drops any path part of that URL.
 */
interface UserApiService {
    /**
     * 注册
     */
    @POST("/ETxS/BlYUg/WTdDVG/ODii")
    suspend fun register(@Body bean: ReqBean<RegisterReqBean>): ApiResult<RegisterResBean>

    /**
     * 登录
     */
    @POST("/L8Uf5/5QQmS/p6EeR")
    suspend fun login(@Body bean: ReqBean<RegisterReqBean>): ApiResult<LoginResBean>

    /**
     * 刷新登录态
     */
    @POST("/INS9/30zjR/YnqnSV/pVokjZ")
    suspend fun refreshToken(@Body bean: ReqBean<BaseModel>): ApiResult<RefreshTokenResBean>

    /**
     * 编辑用户资料
     */
    @POST("/pXjgi/jO3Z/Gg0N")
    suspend fun editUserData(@Body bean: ReqBean<EditUserDataReqBean>): ApiResult<BaseResBean>

    /**
     * 获取当前用户信息
     */
    @POST("/TLXGB/42hEHC/BVnHx/JIzOA")
    suspend fun getCurrentUserInfo(@Body bean: ReqBean<BaseModel>): ApiResult<UserInfoBean>

    /**
     * 查询用户信息
     */
    @POST("/VfnUYj/IPHMuG/KMO5l/91vY")
    suspend fun getUserInfo(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<UserInfoBean>

    /**
     * 关注列表
     */
    @POST("/itk55/wNNVi/ZF7tHD")
    suspend fun getFollowList(@Body bean: ReqBean<FollowListReqBean>): ApiResult<FollowListResBean>

    /**
     * 关注
     */
    @POST("/ZfmP9/S69Iud/dERi6C/r6a5t")
    suspend fun followUser(@Body bean: ReqBean<FollowReqBean>): ApiResult<BaseResBean>

    /**
     * 取消关注
     */
    @POST("/ooJmPD/ci5pGe/h7M6xW")
    suspend fun unFollowUser(@Body bean: ReqBean<UnFollowReqBean>): ApiResult<BaseResBean>

    /**
     * 封面列表
     */
    @POST("/44J7I/6gNJbp/kEj8pg")
    suspend fun getUserCover(@Body bean: ReqBean<BaseModel>): ApiResult<UserCoverResBean>

    /**
     * 查询配置的套餐列表
     */
    @POST("/RhHP/gVnRe/LcP2/udiEV")
    suspend fun getSubscriptionProducts(@Body bean: ReqBean<BaseModel>): ApiResult<SubscriptionProductsResBean>

    /**
     * 查询订阅记录
     */
    @POST("/oIazn/qxzA/o8QcS")
    suspend fun getMySubscriptions(@Body bean: ReqBean<BaseModel>): ApiResult<MySubscriptionResBean>

    /**
     * 免打扰
     */
    @POST("/TAVhMf/TjHRrx/C4Z0BS")
    suspend fun doNotDisturbMe(@Body bean: ReqBean<DoNotDisturbMeReqBean>): ApiResult<DoNotDisturbMeResBean>

    /**
     * 新增用户照片
     */
    @POST("/SD8W7v/hzZk/z1TT6/HxDj")
    suspend fun addPhoto(@Body bean: ReqBean<AddPhotoReqBean>): ApiResult<BaseResBean>

    /**
     * 删除用户照片
     */
    @POST("/QeMdt/5GCacM/02w0")
    suspend fun deletePhoto(@Body bean: ReqBean<DeletePhotoReqBean>): ApiResult<BaseResBean>

    /**
     * 获取用户照片
     */
    @POST("/M2wS/U9pb2/WSsqy/zD1Id")
    suspend fun getUserPhoto(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<UserPhotoResBean>

    /**
     * 删除用户账号
     */
    @POST("/cQe3/131KoD/hducH/nkhXPf")
    suspend fun deleteAccount(@Body bean: ReqBean<BaseModel>): ApiResult<BaseResBean>

    /**
     * 举报用户
     */
    @POST("/E5NJw/kL9Sk/Cew0c")
    suspend fun report(@Body bean: ReqBean<ReportReqBean>): ApiResult<ReportResBean>

    /**
     * 绑定账号
     */
    @POST("/7XUki2/6w4rTD/BfniW3/zDgUif")
    suspend fun bindAccount(@Body bean: ReqBean<BindAccountReqBean>): ApiResult<BaseResBean>

    /**
     * 获取黑名单列表
     */
    @POST("/797QZ/Ki4T/MW1rrH")
    suspend fun getBlockList(@Body bean: ReqBean<BasePaging>): ApiResult<BlockListResBean>

    /**
     * Fetches the accounts returned as GetAccountResBean and takes only an empty BaseModel. The
     * addBlock and deleteBlock calls below share BlockReqBean and, unlike the other write calls
     * here, return ApiResult<BaseModel> rather than ApiResult<BaseResBean>. getBlockList is the
     * only call here that takes BasePaging.
     */
    @POST("/jFqJG/EsP1/xtLfPk/HRwyv")
    suspend fun getAccountList(@Body bean: ReqBean<BaseModel>): ApiResult<GetAccountResBean>

    /**
     * 添加黑名单
     */
    @POST("/Wqe7/pBmVX/p4lgWf/jlXN")
    suspend fun addBlock(@Body bean: ReqBean<BlockReqBean>): ApiResult<BaseModel>

    /**
     * 移除黑名单
     */
    @POST("/uD5jS/lTDO/KDr0hY")
    suspend fun deleteBlock(@Body bean: ReqBean<BlockReqBean>): ApiResult<BaseModel>
}

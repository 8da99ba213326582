/*
 * Declares the app's Retrofit endpoints. Each endpoint is a suspend function that POSTs a
 * ReqBean-wrapped payload as the request body and returns the server reply typed as ApiResult of a
 * response bean. Every call here is a POST with a single @Body argument, so callers build a
 * ReqBean and invoke the method from a coroutine. ApiService also inherits the user, message,
 * moment, video call and video matching services, so one implementation exposes all of them. Each
 * request passes through the client built in NetworkApi, whose interceptors and Gson converter
 * shape what is actually sent and parsed.
 */
package com.video.videochat.api

import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.service.MomentApiService
import com.video.videochat.api.service.MsgService
import com.video.videochat.api.service.UserApiService
import com.video.videochat.api.service.VideoCallService
import com.video.videochat.api.service.VideoMatchingService
import com.video.videochat.home.data.CountryModel
import com.video.videochat.home.data.ForceVipConfigurationResBean
import com.video.videochat.home.data.GiftInfoListEntity
import com.video.videochat.home.data.H5ConfigurationResBean
import com.video.videochat.home.data.RecommendFollowResBean
import com.video.videochat.home.data.UserAttributionReqBean
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.req.AnchorListReqBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.req.GlobalConfigReqBean
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.req.PopularListReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.BannerResBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserAttendanceResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.data.res.UserAwardResBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.bean.PayForChatReqBean
import com.video.videochat.im.bean.PayForChatResBean
import com.video.videochat.im.bean.PayForMediaReqBean
import com.video.videochat.im.bean.SendGiftReqBean
import com.video.videochat.model.BusinessConfigurationReqBean
import com.video.videochat.model.BusinessConfigurationResBean
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.user.bean.IapOrderConfirmReqBean
import com.video.videochat.user.bean.IapOrderReqBean
import com.video.videochat.user.bean.IapOrderResBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because this interface extends the five service interfaces, anything typed as ApiService can
 * also call their endpoints. Endpoints declared in those interfaces should not be redeclared here
 * with another path, or the override would replace the inherited annotation. Methods whose payload
 * is a plain BaseModel send no endpoint-specific fields beyond what ReqBean and BaseModel carry.
 */
interface ApiService : UserApiService, MsgService, MomentApiService,VideoCallService,
VideoMatchingService{

    /**
     * Get WalletInformation
     */
    @POST("/sdyagG/vfVaR0/r4sRXA/MrC8Uo")
    suspend fun getUserWalletInfo(@Body bean: ReqBean<BaseModel>): ApiResult<UserWalletResBean>
    /**
     * Get Product List
     */
    @POST("/cxqj/C8tzg/r3OSi/kKvC")
    suspend fun getProductList(@Body bean: ReqBean<GoodsReqBean>): ApiResult<GoodsResBean>
    /**
     * get Gift information
     */
    @POST("/Jiab/57U5ue/pvEIq/nxMjn")
    suspend fun getGiftList(@Body bean: ReqBean<BasePaging>): ApiResult<GiftListResBean>
    /**
     * get User Gift information
     */
    @POST("/BBxhy/W5P6pX/EALNX/dOAz")
    suspend fun getUserGift(@Body bean: ReqBean<UserInfoReqBean>): ApiResult<GiftInfoListEntity>
    /**
     * PAY
     */
    @POST("/ZOBFq/r3cmm/5h4OV/zNxh")
    suspend fun payForChat(@Body bean: ReqBean<PayForChatReqBean>): ApiResult<PayForChatResBean>
    /**
     * google play pre-order
     */
    @POST("/qdEk/1yeiG/YxpxRn")
    suspend fun googlePayOrder(@Body bean: ReqBean<IapOrderReqBean>): ApiResult<IapOrderResBean>

    /**
     * google play order confirmed
     */
    @POST("/iYXM/qhSf/cyydet")
    suspend fun confirmOrder(@Body bean: ReqBean<IapOrderConfirmReqBean>): ApiResult<BaseResBean>

    /**
     * get Banner List
     */
    @POST("/9Ef92/4lCs/uZhjV6/xH3uGm")
    suspend fun getBannerList(@Body bean: ReqBean<BaseModel>): ApiResult<BannerResBean>

    /**
     * get Popular anchor list
     */
    @POST("/LK1Hq/oIeVS4/x51Rmh/v5Umm")
    suspend fun getPopularList(@Body bean: ReqBean<PopularListReqBean>): ApiResult<RecommendFollowResBean>

    /**
     * get Anchor show list
     */
    @POST("/37VI/m3gRC/gdn0t")
    suspend fun getAnchorShowList(@Body bean: ReqBean<AnchorListReqBean>): ApiResult<UserInfoAggregatedResBean>

    /**
     * get Coin Promotion Info
     */
    @POST("/eMRz/PDEIB/MBxWtC")
    suspend fun getCoinPromotionInfo(@Body bean: ReqBean<BaseModel>): ApiResult<CoinPromotionInfoResBean>

    /**
     * Fetches the business configuration: a BusinessConfigurationReqBean wrapped in ReqBean goes
     * in, and a BusinessConfigurationResBean comes back inside ApiResult. This is the only
     * endpoint in this interface without a doc comment, so its path string is the only link to the
     * server handler. Changing either the path or the bean types breaks the contract with the
     * server.
     */
    @POST("/MFlM/RXKCd/0hatr/hWDCV")
    suspend fun getBusinessConfiguration(@Body bean: ReqBean<BusinessConfigurationReqBean>): ApiResult<BusinessConfigurationResBean>


    /**
     * get User Attendance
     */
    @POST("/kIavtV/ks2o/JCjxeA/c9SMu")
    suspend fun getUserAttendance(@Body bean: ReqBean<BaseModel>): ApiResult<UserAttendanceResBean>


    /**
     * get Global Configuration
     */
    @POST("/Sk4A/TWNFil/MlEm2/Efpv")
    suspend fun getGlobalConfiguration(@Body bean: ReqBean<GlobalConfigReqBean>): ApiResult<GlobalConfigurationResBean>

    /**
     * get Country List
     */
    @POST("/HjZiYB/tVOyXe/A6ZDj")
    suspend fun getCountryList(@Body bean: ReqBean<BaseModel>): ApiResult<CountryModel>

    /**
     * get H5 Configuration
     */
    @POST("/kDjns/7jkM/MMsP")
    suspend fun getH5Configuration(@Body bean: ReqBean<BaseModel>): ApiResult<H5ConfigurationResBean>

    /**
     * get User Attendance Value
     */
    @POST("/sR7MO/taP585/3mulk")
    suspend fun getUserAttendanceValue(@Body bean: ReqBean<BaseModel>): ApiResult<UserAttendanceValueResBean>

    /**
     * get Force VIP Configuration
     */
    @POST("/hgm0L/fOg9/z8e5/SWo8")
    suspend fun getForceVipConfiguration(@Body bean: ReqBean<BaseModel>): ApiResult<ForceVipConfigurationResBean>
    /**
     * get User Award
     */
    @POST("/4bwBGn/ekWlE/6hrA/Arwlu")
    suspend fun getUserAward(@Body bean: ReqBean<BaseModel>): ApiResult<UserAwardResBean>

    /**
     * Free call
     */
    @POST("/qaN0/kul1Xq/9mDH")
    suspend fun getFreeCall(@Body bean: ReqBean<FreeCallReqBean>): ApiResult<BaseResBean>

    /**
     * User Attribution to server
     */
    @POST("/BvcZz/ICyb/zu8aWD")
    suspend fun submitUserAttribution(@Body bean: ReqBean<UserAttributionReqBean>): ApiResult<BaseResBean>

    /**
     * Send Gift
     */
    @POST("/w80LD/l8mM/eg1Dv/5uD1K")
    suspend fun sendGift(@Body bean: ReqBean<SendGiftReqBean>): ApiResult<BaseResBean>

    /**
     * payForMedia
     */
    @POST("/2RyX/pYVz/8Cu0")
    suspend fun payForMedia(@Body bean: ReqBean<PayForMediaReqBean>): ApiResult<BaseResBean>
}

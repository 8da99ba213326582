/*
 * Holds the main screen's results, one LiveData per request, and a method per endpoint that runs
 * the call through basemodel's request helper into that LiveData. Screens observe these fields
 * instead of calling the API. Each method wraps its body in ReqBean, mostly an empty BaseModel.
 * The showLoading argument is passed to the helper, and the attribution submit always passes
 * false.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.ForceVipConfigurationResBean
import com.video.videochat.home.data.H5ConfigurationResBean
import com.video.videochat.home.data.UserAttributionReqBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.req.GlobalConfigReqBean
import com.video.videochat.home.data.res.BannerResBean
import com.video.videochat.home.data.res.UserAttendanceResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.data.res.UserAwardResBean
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.setting.bean.SubscriptionProductsResBean

class MainViewModel : BaseViewModel() {

    var userAttributionResult = MutableLiveData<ResultState<BaseResBean>>()

    var subscriptionProducts = MutableLiveData<ResultState<SubscriptionProductsResBean>>()

    var globalConfigurationResult = MutableLiveData<ResultState<GlobalConfigurationResBean>>()

    var receiveFreeCall = MutableLiveData<ResultState<BaseResBean>>()

    var h5ConfigurationResult = MutableLiveData<ResultState<H5ConfigurationResBean>>()

    var forceVipConfigurationResult = MutableLiveData<ResultState<ForceVipConfigurationResBean>>()

    var bannerListValueResBean = MutableLiveData<ResultState<BannerResBean>>()

    //签到信息（每日一次）
    var userAttendanceValueResBean = MutableLiveData<ResultState<UserAttendanceValueResBean>>()

    //签到信息（签到弹窗）
    var signResBean = MutableLiveData<ResultState<UserAttendanceValueResBean>>()

    //签到
    var userAttendanceResBean = MutableLiveData<ResultState<UserAttendanceResBean>>()

    //领奖
    var userAwardValueResBean = MutableLiveData<ResultState<UserAwardResBean>>()

    /**
     * Uses the same endpoint as requestSign, but with a separate LiveData, so the daily check and
     * the sign dialog each see only their own result. Loading shows unless false is passed.
     */
    fun userAttendanceValue(showLoading: Boolean = true) {
        request({ apiService.getUserAttendanceValue(ReqBean(BaseModel())) }, userAttendanceValueResBean, showLoading)
    }

    /**
     * Passes no loading flag, so the request helper's default applies.
     */
    fun requestSign() {
        request({ apiService.getUserAttendanceValue(ReqBean(BaseModel())) }, signResBean)
    }

    /**
     * Posts the check-in itself; claiming the reward is the separate userAward call.
     */
    fun userAttendance() {
        request({ apiService.getUserAttendance(ReqBean(BaseModel())) }, userAttendanceResBean)
    }

    fun userAward() {
        request({ apiService.getUserAward(ReqBean(BaseModel())) }, userAwardValueResBean)
    }

    /**
     * The caller builds the FreeCallReqBean, and the result arrives in receiveFreeCall.
     */
    fun getFreeCall(req: FreeCallReqBean) {
        request({ apiService.getFreeCall(ReqBean(req)) }, receiveFreeCall)
    }

    fun submitUserAttribution(network: String?) {
        // [network] may be null and goes into UserAttributionReqBean as given.
        request({ apiService.submitUserAttribution(ReqBean(UserAttributionReqBean(network))) }, userAttributionResult, false)
    }

    fun getSubscriptionProductList(showLoading: Boolean) {
        request({ apiService.getSubscriptionProducts(ReqBean(BaseModel())) }, subscriptionProducts, showLoading)
    }

    fun getGlobalConfiguration(showLoading: Boolean) {
        // Sends a default GlobalConfigReqBean rather than a bare BaseModel.
        request({ apiService.getGlobalConfiguration(ReqBean(GlobalConfigReqBean())) }, globalConfigurationResult, showLoading)
    }

    fun getH5Configuration(showLoading: Boolean) {
        request({ apiService.getH5Configuration(ReqBean(BaseModel())) }, h5ConfigurationResult, showLoading)
    }

    fun getForceVipConfiguration(showLoading: Boolean) {
        request({ apiService.getForceVipConfiguration(ReqBean(BaseModel())) }, forceVipConfigurationResult, showLoading)
    }

    fun bannerListValue(showLoading: Boolean) {
        request({ apiService.getBannerList(ReqBean(BaseModel())) }, bannerListValueResBean, showLoading)
    }
}

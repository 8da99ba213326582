/*
 * Backs a profile screen with two user-info results, one for the signed-in user and one for the
 * viewed user, plus wallet, gift-list and report results, each filled by its own request. The two
 * report overloads meet in one call. The short one fills in the signed-in user as reporter, type 0
 * and the reason text from a string array.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.appContext
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.GiftInfoListEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.ReportReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.data.res.UserWalletResBean

class PersonalInfoDetailViewModel : BaseViewModel() {

    //当前登录用户
    var mMineInfoBeanResult = MutableLiveData<ResultState<UserInfoBean>>()

    //查看的用户
    var mUserInfoBeanResult = MutableLiveData<ResultState<UserInfoBean>>()

    var mWalletResult = MutableLiveData<ResultState<UserWalletResBean>>()

    var mGiftListResult = MutableLiveData<ResultState<GiftInfoListEntity>>()

    var reportResult = MutableLiveData<ResultState<ReportResBean>>()

    /**
     * Loading shows by default, unlike the wallet and gift requests, which pass false.
     */
    fun getCurrentUserInfo(showLoading: Boolean = true) {
        request({ apiService.getCurrentUserInfo(ReqBean(BaseModel())) }, mMineInfoBeanResult, showLoading)
    }

    fun getWalletInfo() {
        // Reuses the shared walletInfoRequest from HomeRequests.
        request({ walletInfoRequest() }, mWalletResult, false)
    }

    fun getUserInfo(req: UserInfoReqBean, showLoading: Boolean) {
        request({ apiService.getUserInfo(ReqBean(req)) }, mUserInfoBeanResult, showLoading)
    }

    /** The gifts [userId] has received. */
    fun getGiftList(userId: String) {
        // The gift request reuses UserInfoReqBean, carrying only the user id.
        request({ apiService.getUserGift(ReqBean(UserInfoReqBean(userId))) }, mGiftListResult, false)
    }

    /**
     * reportedContentId defaults to null, as a user report has no content; moment reports pass
     * type 1 and the moment id.
     */
    fun report(
        reporterId: String?,
        reportedUserId: String?,
        reportedType: Int,
        reportedReason: String,
        reportedContentId: String? = null
    ) {
        request({
            apiService.report(
                ReqBean(ReportReqBean(reporterId, reportedUserId, reportedType, reportedReason, reportedContentId))
            )
        }, reportResult)
    }

    /** Reports a user for the reason at [reason] in text_report_user_content. */
    fun report(reportedUserId: String?, reason: Int) {
        // [reason] must be a valid index into text_report_user_content, or the array lookup
        // throws.
        report(
            UserConfig.userId,
            reportedUserId,
            0,
            appContext.resources.getStringArray(R.array.text_report_user_content)[reason]
        )
    }
}

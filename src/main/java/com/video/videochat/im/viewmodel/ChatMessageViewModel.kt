package com.video.videochat.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.bean.PayForChatReqBean
import com.video.videochat.im.bean.PayForMediaReqBean
import com.video.videochat.im.bean.SendGiftReqBean

class ChatMessageViewModel : BaseViewModel() {

    /** The outcome of sendGift; errCode -969 means the balance is too low. */
    data class SendGiftResult(
        val isSuccess: Boolean,
        val giftModel: GiftListItemModel?,
        val errCode: Int = 0,
        val errMsg: String? = null
    )

    /**
     * The outcome of payForChat, carrying the message to send: errCode -969 means no coins, -1278
     * that VIP is needed.
     */
    data class PayForChatResult(
        val isSuccess: Boolean,
        val type: Int,
        val content: String?,
        val url: String?,
        val audioTime: Long?,
        val errCode: Int = 0,
        val errMsg: String? = null
    )

    /** The outcome of payForMedia: the paid media id, or the error code. */
    data class PayChatMediaResult(
        val isSuccess: Boolean,
        val mediaId: String?,
        val errorCode: Int = 0
    )

    var mUserInfoBeanResult = MutableLiveData<ResultState<UserInfoBean>>()

    var giftListResult = MutableLiveData<ResultState<GiftListResBean>>()

    var mWalletResult = MutableLiveData<ResultState<UserWalletResBean>>()

    var sendGiftResult = MutableLiveData<SendGiftResult>()

    var payForChatResult = MutableLiveData<PayForChatResult>()

    var payChatMediaResult = MutableLiveData<PayChatMediaResult>()

    fun getWalletInfo() {
        request({ apiService.getUserWalletInfo(ReqBean(BaseModel())) }, mWalletResult, false)
    }

    fun getGiftList(showLoading: Boolean = true) {
        request({ apiService.getGiftList(ReqBean(BasePaging())) }, giftListResult, showLoading)
    }

    fun getUserInfo(anchorId: String) {
        request({ apiService.getUserInfo(ReqBean(UserInfoReqBean(anchorId))) }, mUserInfoBeanResult, false)
    }

    /** Charges a gift to [anchorId]. */
    fun sendGift(anchorId: String?, giftId: String?, gift: GiftListItemModel) {
        request({ apiService.sendGift(ReqBean(SendGiftReqBean(anchorId, giftId))) }, {
            sendGiftResult.value = SendGiftResult(true, gift)
        }, {
            sendGiftResult.value = SendGiftResult(false, gift, it.errCode, it.errorMsg)
        })
    }

    /**
     * Charges (or lets through) a message of [type] to [anchorId]; the result hands the message
     * back so that it is sent, or stored as failed.
     */
    fun payForChat(
        type: Int,
        anchorId: String?,
        content: String? = "",
        filePath: String? = null,
        recordTime: Long? = null
    ) {
        request({ apiService.payForChat(ReqBean(PayForChatReqBean(anchorId, type))) }, {
            payForChatResult.value = PayForChatResult(true, type, content, filePath, recordTime)
        }, {
            payForChatResult.value =
                PayForChatResult(false, type, content, filePath, recordTime, it.errCode, it.errorMsg)
        })
    }

    /** Unlocks a paid picture or video. */
    fun payForMedia(mediaId: String?) {
        request({ apiService.payForMedia(ReqBean(PayForMediaReqBean(mediaId))) }, {
            payChatMediaResult.value = PayChatMediaResult(true, mediaId)
        }, {
            payChatMediaResult.value = PayChatMediaResult(false, mediaId, it.errCode)
        })
    }
}

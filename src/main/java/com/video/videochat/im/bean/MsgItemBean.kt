package com.video.videochat.im.bean

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.ImMessageType
import java.io.Serializable

/**
 * The one row model of chat messages, IM notifications and broadcasts (MsgUtils fills it).
 * Callers use some members in two forms (iMMessage and imMessage, showTime and isShowTime,
 * translation and isTranslation, audioTime and setAudioTime): the second form is the same value.
 */
class MsgItemBean : Serializable {
    @Transient
    var iMMessage: IMMessage? = null
    var imMessage: IMMessage?
        get() = iMMessage
        set(value) {
            iMMessage = value
        }
    var uuid: String? = null
    var time = 0L
    var showTime: Boolean? = false
    val isShowTime: Boolean? get() = showTime
    var showCoinHint: Boolean? = false
    var senderId: String? = null
    var receiveId: String? = null
    var msgTag: String? = null
    var itemType = 0
    var msgType: String? = null
    var type: ImMessageType? = null
    var content: String? = null
    var nickName: String? = null
    var orderNo: String? = null
    var payChannel: String? = null
    var goodsType: String? = null
    var price = 0
    var targetSex = 0
    var targetAge = 0
    var receiveNickName: String? = null
    var anchorAvatarUrl: String? = null
    var receiveAvatarUrl: String? = null
    var senderAvatarUrl: String? = null
    var senderNickName: String? = null
    var senderNeedShow: String? = null
    var picUrl: String? = null
    var picOriginalUrl: String? = null
    var videoUrl: String? = null
    var videoPicFrame: String? = null
    var roomId: String? = null
    var recodeId: String? = null
    var startCallTime = 0
    var hangupReason = 0
    var language: String? = null
    var title: String? = null
    var button: String? = null
    var closeButtonStatus = 0
    var url: String? = null
    var linkType = 0
    var errorMessage = 0
    var sentStatus = 0
    var mediaId: String? = null
    var mediaIdPay = false
    var imageUrlType: String? = null
    var imageWidth = 0
    var imageHeight = 0
    var picRatio: String? = null
    var effectUrl: String? = null
    var translation = true
    val isTranslation: Boolean get() = translation
    var translateText: String? = null
    var audioDuration: Long? = null
    var audioTime: String? = null
    var audioUri: String? = null
    var isPlay = false
    var broadcastMessageType: Int? = null

    /** The call partner of a call invitation (the notification's id and channel). */
    val userid: String? get() = receiveId

    val isMineMsg: Boolean get() = senderId == UserConfig.userId

    @JvmName("updateAudioTime")
    fun setAudioTime(time: String) {
        audioTime = time
    }
}

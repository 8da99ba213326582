/*
 * Describes a custom IM notification body. msgTypeCode identifies the kind of message, and msgData
 * is one flat class that holds the fields of every kind. Each kind fills only its own fields; the
 * rest stay null or 0.
 */
package com.video.videochat.im.bean

/**
 * The JSON body of an IM custom notification: its tag (msgTypeCode) and its data.
 */
data class MsgContent(val msgTypeCode: String? = null, var msgData: MsgData? = null) {

    class MsgData {
        /**
         * Declared as Any, so the id keeps whatever JSON type the body uses, either number or
         * string.
         */
        var id: Any? = null
        var messageBody: String? = null
        var orderNo: String? = null
        var payChannel: String? = null
        var amount = 0
        var goodsType: String? = null
        var sex = 0
        var age = 0
        var userId: String? = null
        var nick: String? = null
        var price = 0
        var avatarUrl: String? = null
        var firstVisit: String? = null
        var videoUrl: String? = null
        var roomId: String? = null
        var sendTime = 0L
        var recodeId: String? = null
        var title: String? = null
        var content: String? = null
        var button: String? = null
        var picUrl: String? = null
        var closeButtonStatus = 0
        var url: String? = null
        var linkType = 0
        var userAvatarUrl: String? = null
        var userPicFrame: String? = null
        var userNickName: String? = null
        var videoPrice = 0
        var startCallTime = 0L
        var callRecordId: String? = null
        var lang: String? = null
        /**
         * Nullable, unlike the other numeric fields, so a missing hangup type can be told apart
         * from 0.
         */
        var hangupType: Int? = null
        var videoTime = 0L
    }
}

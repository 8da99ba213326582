/*
 * Turns NetEase NIM input into MsgItemBean view items: P2P custom notifications whose content is a
 * JSON MsgContent, ordinary IM messages of image, text and audio type, and broadcast messages
 * whose content is a JSON BroadCastBean. Each parser fills one new MsgItemBean, picks which fields
 * to copy from a type code in the payload, and returns null when parsing throws. Parsing also
 * writes shared state. Paid-media ids are added to AppConfigData.imMessagePayMediaIdList, and free
 * media ids are appended to UserConfig.media_resources_id_list. getUserInfo supplies sender
 * avatars to the IM parser, and getMessageContent maps a message type to a localized preview
 * label.
 */
package com.video.videochat.im.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.CustomNotificationConstant.DYNAMIC_MESSAGE_COMMENTS
import com.video.videochat.constants.CustomNotificationConstant.DYNAMIC_MESSAGE_LIKE
import com.video.videochat.constants.CustomNotificationConstant.NOTIFICATION_SYSTEM_PAY_MEDIA
import com.video.videochat.constants.CustomNotificationConstant.PAY_VIP_OTHER_SUCCESS
import com.video.videochat.constants.CustomNotificationConstant.USER_NEW_TOTAL_BROADCAST
import com.video.videochat.constants.MessageNotificationConstant.MSG_ATTENTION
import com.video.videochat.constants.MessageNotificationConstant.MSG_CARD_MATCH_SUCCESS
import com.video.videochat.constants.MessageNotificationConstant.MSG_HANGUP_VIDEO
import com.video.videochat.constants.MessageNotificationConstant.MSG_SEND_MINE_GIFT
import com.video.videochat.constants.MessageNotificationConstant.NOTIFICATION_WANGYI_MSG
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant.BUSY_REFUSE_MSG
import com.video.videochat.constants.VideoNotificationConstant.CALL_VIDEO_MSG
import com.video.videochat.constants.VideoNotificationConstant.CANCEL_MSG
import com.video.videochat.constants.VideoNotificationConstant.HANG_UP_MSG
import com.video.videochat.constants.VideoNotificationConstant.MARKET_SPACE
import com.video.videochat.constants.VideoNotificationConstant.MSG_USER_RECHARGE_TYPE
import com.video.videochat.constants.VideoNotificationConstant.NOTIFICATION_SYSTEM_CALL
import com.video.videochat.constants.VideoNotificationConstant.NOTIFICATION_SYSTEM_FAKE_VIDEO
import com.video.videochat.constants.VideoNotificationConstant.REFUSE_MSG
import com.video.videochat.constants.VideoNotificationConstant.VIDEO_CALL_ANCHOR_MASS
import com.video.videochat.constants.VideoNotificationConstant.VIDEO_CALL_HANG_UP
import com.video.videochat.constants.VideoNotificationConstant.VIDEO_CALL_MATCH
import com.video.videochat.constants.VideoNotificationConstant.VIDEO_CALL_MESSAGE_PORNOGRAPHIC
import com.video.videochat.ext.onPayMedia
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.BroadCastBean
import com.video.videochat.im.bean.MsgContent
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.pagegridlayout.ILog

/**
 * Holds no state of its own; everything it writes lives in AppConfigData and UserConfig.
 */
object MsgUtils {
    /**
     * 通知消息解析
     */
    fun parseNotification2MsgItem(customNotification: CustomNotification): MsgItemBean? {
        // These base fields come from the notification itself. A non-P2P notification is returned
        // with only time, sender and receiver set, and so is a P2P one whose content is null.
        val mMsgItemBean = MsgItemBean()
        mMsgItemBean.time = customNotification.time
        mMsgItemBean.senderId = customNotification.fromAccount
        mMsgItemBean.receiveId = customNotification.sessionId
        //  p2p情况下，系统通知
        if (customNotification.sessionType === SessionTypeEnum.P2P) {
            // Any exception in this block discards the whole item and returns null rather than a
            // partly filled bean. Examples are malformed JSON from Gson and an NPE from a JSON
            // literal null.
            try {
                //  没有内容时直接返回
                val content = customNotification.content ?: return mMsgItemBean
                val mMsgContent = GsonUtils.fromJson(content, MsgContent::class.java)
                // msgTag drives the branch chain below. Branches that never assign itemType leave
                // it as MsgItemBean initialises it.
                mMsgItemBean.msgTag = mMsgContent.msgTypeCode
                //  付费媒体消息，将解析出来的 id 保存起来
                if (mMsgItemBean.msgTag == NOTIFICATION_SYSTEM_PAY_MEDIA) {
                    // When msgData or its id is missing, msgData?.id.toString() produces the
                    // string "null", and that string is what gets added to the shared list.
                    AppConfigData.imMessagePayMediaIdList.add(mMsgContent.msgData?.id.toString())
                    // -1 is the itemType this parser gives to pay-media, payment success, video
                    // hang-up, fake-video and unmatched tags, and to call triggers that carry
                    // msgData.
                    mMsgItemBean.itemType = -1
                } else if (mMsgItemBean.msgTag == DYNAMIC_MESSAGE_COMMENTS) { //  动态评论
                } else if (mMsgItemBean.msgTag == DYNAMIC_MESSAGE_LIKE) { //  动态点赞
                } else if (mMsgItemBean.msgTag == USER_NEW_TOTAL_BROADCAST) { //  新用户广播
                    mMsgItemBean.content = mMsgContent.msgData?.messageBody
                } else if (mMsgItemBean.msgTag == PAY_VIP_OTHER_SUCCESS) { //  支付成功
                    // Payment fields are copied only when msgData exists, but itemType becomes -1
                    // either way.
                    if (mMsgContent.msgData != null) {
                        mMsgItemBean.orderNo = mMsgContent.msgData!!.orderNo
                        mMsgItemBean.payChannel = mMsgContent.msgData!!.payChannel
                        mMsgItemBean.price = mMsgContent.msgData!!.amount
                        mMsgItemBean.goodsType = mMsgContent.msgData!!.goodsType
                    }
                    mMsgItemBean.itemType = -1
                } else if (mMsgItemBean.msgTag == NOTIFICATION_SYSTEM_CALL) { //  主动触发视频
                    // Here itemType is set to -1 only inside the null check, so a call trigger
                    // without msgData keeps its initial itemType.
                    if (mMsgContent.msgData != null) {
                        mMsgItemBean.targetSex = mMsgContent.msgData!!.sex
                        mMsgItemBean.targetAge = mMsgContent.msgData!!.age
                        // The payload userId replaces the sessionId that was stored as receiveId
                        // at the start.
                        mMsgItemBean.receiveId = mMsgContent.msgData!!.userId
                        mMsgItemBean.receiveNickName = mMsgContent.msgData!!.nick
                        mMsgItemBean.price = mMsgContent.msgData!!.price
                        mMsgItemBean.anchorAvatarUrl = mMsgContent.msgData!!.avatarUrl
                        mMsgItemBean.itemType = -1
                    }
                } else if (mMsgItemBean.msgTag == NOTIFICATION_SYSTEM_FAKE_VIDEO) { //  触发假视频
                    if (mMsgContent.msgData != null) {
                        mMsgItemBean.receiveId = mMsgContent.msgData!!.userId
                        mMsgItemBean.receiveNickName = mMsgContent.msgData!!.nick
                        mMsgItemBean.anchorAvatarUrl = mMsgContent.msgData!!.avatarUrl
                        // The payload's firstVisit value is stored in picUrl, next to the
                        // videoUrl.
                        mMsgItemBean.picUrl = mMsgContent.msgData!!.firstVisit
                        mMsgItemBean.videoUrl = mMsgContent.msgData!!.videoUrl
                    }
                    mMsgItemBean.itemType = -1
                } else if (mMsgItemBean.msgTag == VIDEO_CALL_HANG_UP) { //  视频挂断
                    // With no msgData, roomId is set to null and the item is still marked -1.
                    mMsgItemBean.roomId = mMsgContent.msgData?.roomId
                    mMsgItemBean.itemType = -1
                } else if (mMsgItemBean.msgTag == MSG_USER_RECHARGE_TYPE) { //  用户充值
                    // The notification time is replaced. If msgData.sendTime is 1700, time becomes
                    // 1700. If sendTime is 0 or msgData is missing, time falls back to
                    // TimeManager.serviceTime.
                    mMsgItemBean.time = if (mMsgContent.msgData != null && mMsgContent.msgData!!.sendTime != 0L) mMsgContent.msgData!!.sendTime else TimeManager.serviceTime
                } else if (mMsgItemBean.msgTag == VIDEO_CALL_MESSAGE_PORNOGRAPHIC) { //  涉黄消息
                    if (mMsgContent.msgData != null) {
                        // Only the record id and userId are taken; without msgData the item keeps
                        // its base fields and the initial itemType.
                        mMsgItemBean.recodeId = mMsgContent.msgData!!.recodeId
                        mMsgItemBean.receiveId = mMsgContent.msgData!!.userId
                    }
                } else if (mMsgItemBean.msgTag == MARKET_SPACE) { //  市场活动
                    if (mMsgContent.msgData != null) {
                        // Market items copy the whole display payload (title, text, button, image,
                        // close-button state and link) straight from msgData.
                        mMsgItemBean.title = mMsgContent.msgData!!.title
                        mMsgItemBean.content = mMsgContent.msgData!!.content
                        mMsgItemBean.button = mMsgContent.msgData!!.button
                        mMsgItemBean.picUrl = mMsgContent.msgData!!.picUrl
                        mMsgItemBean.closeButtonStatus = mMsgContent.msgData!!.closeButtonStatus
                        mMsgItemBean.url = mMsgContent.msgData!!.url
                        mMsgItemBean.linkType = mMsgContent.msgData!!.linkType
                    }
                } else if (mMsgItemBean.msgTag == VIDEO_CALL_ANCHOR_MASS) { //  主播群发
                } else if (mMsgItemBean.msgTag == CALL_VIDEO_MSG) { //  视频 - 触发视频
                    if (mMsgContent.msgData != null) {
                        // The avatar comes from userAvatarUrl and the nickname goes into
                        // receiveNickName. A startCallTime of 0 falls back to
                        // TimeManager.serviceTime, as in the recharge branch.
                        mMsgItemBean.roomId = mMsgContent.msgData!!.roomId
                        mMsgItemBean.recodeId = mMsgContent.msgData!!.recodeId
                        mMsgItemBean.receiveId = mMsgContent.msgData!!.userId
                        mMsgItemBean.anchorAvatarUrl = mMsgContent.msgData!!.userAvatarUrl
                        mMsgItemBean.videoPicFrame = mMsgContent.msgData!!.userPicFrame
                        mMsgItemBean.receiveNickName = mMsgContent.msgData!!.userNickName
                        mMsgItemBean.price = mMsgContent.msgData!!.videoPrice
                        mMsgItemBean.time = if (mMsgContent.msgData!!.startCallTime != 0L) mMsgContent.msgData!!.startCallTime else TimeManager.serviceTime
                    }
                } else if (mMsgItemBean.msgTag == VIDEO_CALL_MATCH) { //  视频 - 正在匹配视频
                    if (mMsgContent.msgData != null) {
                        // Unlike CALL_VIDEO_MSG, the record id is read from callRecordId, the
                        // avatar from avatarUrl, and the nickname goes into nickName rather than
                        // receiveNickName.
                        mMsgItemBean.roomId = mMsgContent.msgData!!.roomId
                        mMsgItemBean.recodeId = mMsgContent.msgData!!.callRecordId
                        mMsgItemBean.receiveId = mMsgContent.msgData!!.userId
                        mMsgItemBean.anchorAvatarUrl = mMsgContent.msgData!!.avatarUrl
                        mMsgItemBean.videoPicFrame = mMsgContent.msgData!!.userPicFrame
                        mMsgItemBean.nickName = mMsgContent.msgData!!.nick
                        mMsgItemBean.price = mMsgContent.msgData!!.videoPrice
                        mMsgItemBean.targetSex = mMsgContent.msgData!!.sex
                        mMsgItemBean.language = mMsgContent.msgData!!.lang
                        mMsgItemBean.time = if (mMsgContent.msgData!!.startCallTime != 0L) mMsgContent.msgData!!.startCallTime else TimeManager.serviceTime
                    }
                } else if (mMsgItemBean.msgTag == HANG_UP_MSG
                    || mMsgItemBean.msgTag == BUSY_REFUSE_MSG
                    || mMsgItemBean.msgTag == CANCEL_MSG
                    || mMsgItemBean.msgTag == REFUSE_MSG
                ) { //  视频 - 挂断/忙线/取消/拒绝
                    // For all four call-ending tags, time is replaced by videoTime only when
                    // hangupType is present. Otherwise the notification time stays.
                    if (mMsgContent.msgData != null) {
                        if (mMsgContent.msgData!!.hangupType != null) { //  挂断原因
                            mMsgItemBean.hangupReason = mMsgContent.msgData?.hangupType!!
                            mMsgItemBean.time = mMsgContent.msgData!!.videoTime
                        }
                        if (mMsgContent.msgData?.roomId != null) { //  房间号
                            mMsgItemBean.roomId = mMsgContent.msgData?.roomId
                        } else {
                            // A missing room id is only logged; roomId keeps whatever MsgItemBean
                            // starts with.
                            ILog.i("msgContent.msgData?.roomId 为空")
                        }
                    } else {
                        ILog.i("msgContent.msgData 为空")
                    }
                } else {
                    // Any tag not listed above is still returned, with itemType set to -1.
                    mMsgItemBean.itemType = -1
                }
            } catch (e: Exception) {
                return null
            }
        }
        // This return is reached by every non-P2P notification, by content-less P2P notifications
        // and by every P2P branch that did not throw.
        return mMsgItemBean
    }

    /**
     * 普通消息解析
     */
    fun parseIMMessage2MsgItem(
        mIMMessage: IMMessage?,
        isShowTime: Boolean? = false,
        isShowOpenCoin: Boolean? = false
    ): MsgItemBean? {
        // The lookup runs before anything else. Its result supplies the avatar below and, for
        // hang-up messages sent by the local user, the avatar and name.
        val mimUseInfo = getUserInfo(mIMMessage?.fromAccount.toString())
        val mMsgItemBean = MsgItemBean()
        mMsgItemBean.iMMessage = mIMMessage
        mMsgItemBean.uuid = mIMMessage?.uuid
        // From here on mIMMessage is treated as non-null. This line sits outside the try, so a
        // null message throws to the caller instead of returning null.
        mMsgItemBean.time = mIMMessage!!.time
        mMsgItemBean.nickName = mIMMessage.fromNick
        mMsgItemBean.showTime = isShowTime
        mMsgItemBean.showCoinHint = isShowOpenCoin
        // An empty fromAccount is taken to be the local user, so such messages are classified as
        // the user's own below.
        mMsgItemBean.senderId = if (TextUtils.isEmpty(mIMMessage.fromAccount)) UserConfig.userId else mIMMessage.fromAccount
        // Any exception during type-specific parsing makes the method return null. Examples are a
        // failed attachment cast, or getValue on a missing extension key, which throws
        // NoSuchElementException.
        try {
            // The NIM user profile avatar wins. The sendMsgUserAvatarUrl extension is used only
            // when no profile is available.
            if (mimUseInfo == null) {
                if (mIMMessage.remoteExtension != null && mIMMessage.remoteExtension.containsKey("sendMsgUserAvatarUrl")) {
                    mMsgItemBean.anchorAvatarUrl = mIMMessage.remoteExtension["sendMsgUserAvatarUrl"].toString()
                }
            } else {
                mMsgItemBean.anchorAvatarUrl = mimUseInfo.avatar
            }

            mMsgItemBean.msgType = mIMMessage.msgType?.name
            // 7101 is stored when the message is flagged isInBlackList, and 0 otherwise.
            mMsgItemBean.errorMessage = if (mIMMessage.isInBlackList) 7101 else 0
            mIMMessage.status?.let {
                mMsgItemBean.sentStatus = it.value
            }

            if (mMsgItemBean.msgType == MsgTypeEnum.image.name) {     //  图片
                val mImageAttachment = mIMMessage.attachment as ImageAttachment
                val mLocalPic = mImageAttachment.path    //  本地地址
                val mNetPic = mImageAttachment.url    //  网络地址
                val picUrl = if (mLocalPic.isNullOrEmpty()) mNetPic else "file://$mLocalPic"
                mMsgItemBean.picUrl = picUrl
                mMsgItemBean.picOriginalUrl = if (mLocalPic.isNullOrEmpty()) mNetPic else mLocalPic
                val isMine = mMsgItemBean.senderId == UserConfig.userId
                mMsgItemBean.type = if (isMine) ImMessageType.UserImage else ImMessageType.AnchorImage
                val mIMMessageRemoteExtension = mIMMessage.remoteExtension
                // Without a remote extension, the media id, price, video check, dimensions and
                // picRatio are all skipped; only the picture urls and type are set.
                if (mIMMessageRemoteExtension != null) {
                    // A missing "id" key yields the string "null" as mediaId, because the indexed
                    // lookup returns null before toString.
                    mMsgItemBean.mediaId = mIMMessageRemoteExtension["id"].toString()
                    if (mIMMessageRemoteExtension.containsKey("price")) {
                        // A non-numeric price leaves the bean's price untouched; the parse error
                        // is swallowed so the rest of the image still parses.
                        val price = mIMMessageRemoteExtension.getValue("price").toString()
                        try {
                            mMsgItemBean.price = price.toInt()
                        } catch (e: Exception) {
                        }
                        // A price of exactly "0" appends ",id" to the comma-separated list, so "a"
                        // with mediaId 7 becomes "a,7". This append runs before mediaIdPay is
                        // computed.
                        if (price == "0") {
                            val sb = StringBuffer()
                            sb.append(UserConfig.media_resources_id_list).append(",${mMsgItemBean.mediaId}")
                            UserConfig.media_resources_id_list = sb.toString()
                        }
                    }
                    mMsgItemBean.mediaIdPay = onPayMedia(mMsgItemBean.mediaId)
                    // Only the string "3" matches this check, not a number. A match turns the
                    // image message into a video item with the extension's videoUrl; any other
                    // value keeps it a photo with its width and height.
                    if (mIMMessageRemoteExtension.containsKey("type") && "3" == mIMMessageRemoteExtension.getValue("type")) {
                        mMsgItemBean.videoUrl = mIMMessageRemoteExtension.getValue("videoUrl").toString()
                        mMsgItemBean.msgType = MsgTypeEnum.video.name
                        mMsgItemBean.imageUrlType = "video"
                    } else {
                        mMsgItemBean.imageWidth = mImageAttachment.width.toInt()
                        mMsgItemBean.imageHeight = mImageAttachment.height.toInt()
                        mMsgItemBean.imageUrlType = "photo"
                    }
                    // picRatio is computed in Double for both photos and videos. For example, 1080
                    // by 1920 gives "0.5625". A zero height gives "Infinity", or "NaN" when both
                    // are zero, rather than throwing.
                    mMsgItemBean.picRatio = (1.0 * mImageAttachment.width / mImageAttachment.height).toString()
                }
            } else if (mMsgItemBean.msgType == MsgTypeEnum.text.name) {    //  文本
                // Content and nickname are set before classification, so special text items keep
                // the raw text unless a branch below overwrites it.
                mMsgItemBean.content = mIMMessage.getContent()
                mMsgItemBean.nickName = mIMMessage.fromNick
                val mIMMessageRemoteExtension = mMsgItemBean.iMMessage?.remoteExtension
                // A value under NOTIFICATION_WANGYI_MSG that matches none of the four branches
                // leaves type as MsgItemBean initialises it.
                if (mIMMessageRemoteExtension != null && mIMMessageRemoteExtension.containsKey(NOTIFICATION_WANGYI_MSG)) {  //  不是普通的文本消息
                    val msgType = mIMMessageRemoteExtension.getValue(NOTIFICATION_WANGYI_MSG)
                    if (msgType == MSG_SEND_MINE_GIFT) {  //  礼物送达
                        mMsgItemBean.type = ImMessageType.Gift
                        // getValue throws on a missing key, so a gift without giftUrl or effectUrl
                        // makes the whole message parse to null.
                        mMsgItemBean.picUrl = mIMMessageRemoteExtension.getValue("giftUrl").toString()
                        mMsgItemBean.effectUrl = mIMMessageRemoteExtension.getValue("effectUrl").toString()
                    } else if (msgType == MSG_CARD_MATCH_SUCCESS) { //  匹配成功
                        mMsgItemBean.type = ImMessageType.VideoMatchSuccess
                        mMsgItemBean.receiveAvatarUrl = mIMMessageRemoteExtension.getValue("userAvatarUrl").toString()
                        mMsgItemBean.receiveNickName = mIMMessageRemoteExtension.getValue("userNick").toString()
                    } else if (msgType == MSG_ATTENTION) {    //  关注
                        //是否用户本身的关注
                        if (UserConfig.userId == mIMMessage.fromAccount) {
                            // The message is FollowAnchor when the local user sent the follow, and
                            // FollowUser when someone else did.
                            mMsgItemBean.type = ImMessageType.FollowAnchor
                        } else {
                            mMsgItemBean.type = ImMessageType.FollowUser
                        }
                    } else if (msgType == MSG_HANGUP_VIDEO) { //  主播挂断视频
                        //不显示翻译
                        mMsgItemBean.translation = false
                        val content: String
                        // The "time" value must be an Int; any other boxed type fails the cast and
                        // the method returns null. Given text "Call" and time 65, content becomes
                        // "Call: " followed by the converted duration of 65.
                        if (mIMMessageRemoteExtension.containsKey("time")) {
                            mMsgItemBean.startCallTime = mIMMessageRemoteExtension.getValue("time") as Int
                            content = (mIMMessageRemoteExtension.getValue("text").toString() + ": " + TimeUtils.getDurationConversion(mMsgItemBean.startCallTime))
                        } else {
                            content = mIMMessageRemoteExtension.getValue("text").toString()
                        }
                        mMsgItemBean.content = content
                        // senderNeedShow is copied only when present, as its string form.
                        if (mIMMessageRemoteExtension.containsKey("senderNeedShow")) {
                            mMsgItemBean.senderNeedShow = mIMMessageRemoteExtension.getValue("senderNeedShow").toString()
                        }
                        if (mIMMessageRemoteExtension.containsKey("sendMsgUserId")) { //  是挂断视频消息
                            val sendMsgUserId = mIMMessageRemoteExtension.getValue("sendMsgUserId")
                            // The ids are compared as strings, so a numeric sendMsgUserId still
                            // matches the local user id.
                            if (sendMsgUserId.toString() == UserConfig.userId) {
                                // A hang-up sent by the local user becomes UserVideo. Its avatar
                                // and name come from the looked-up profile and are null when no
                                // profile was available.
                                mMsgItemBean.receiveId = UserConfig.userId
                                mMsgItemBean.type = ImMessageType.UserVideo
                                mMsgItemBean.anchorAvatarUrl = mimUseInfo?.avatar
                                mMsgItemBean.nickName = mimUseInfo?.name
                            } else {
                                // Otherwise the item is AnchorVideo, and the extension's avatar
                                // and name override the earlier values only when those keys exist.
                                mMsgItemBean.type = ImMessageType.AnchorVideo
                                if (mIMMessageRemoteExtension.containsKey("sendMsgUserAvatarUrl")) {
                                    mMsgItemBean.anchorAvatarUrl = mIMMessageRemoteExtension.getValue("sendMsgUserAvatarUrl").toString()
                                }
                                if (mIMMessageRemoteExtension.containsKey("sendMsgUserName")) {
                                    mMsgItemBean.nickName = mIMMessageRemoteExtension.getValue("sendMsgUserName").toString()
                                }
                            }
                        } else {
                            // A hang-up tag without sendMsgUserId is classified as Other.
                            mMsgItemBean.type = ImMessageType.Other
                        }
                    }
                } else {
                    // Plain text is split only by who sent it, using the same senderId comparison
                    // as images and audio.
                    val isMine = mMsgItemBean.senderId == UserConfig.userId
                    mMsgItemBean.type = if (isMine) ImMessageType.UserText else ImMessageType.AnchorText
                }
            } else if (mMsgItemBean.msgType == MsgTypeEnum.audio.name) { // 语音
                mMsgItemBean.type = if (mMsgItemBean.senderId == UserConfig.userId) {
                    ImMessageType.UserAudio
                } else {
                    ImMessageType.AnchorAudio
                }
                val mAudioAttachment = mIMMessage.attachment as AudioAttachment
                // The NIM duration is in milliseconds and is integer-divided to seconds, so 65400
                // becomes 65 before being formatted into audioTime.
                mMsgItemBean.audioDuration = mAudioAttachment.duration / 1000
                mMsgItemBean.audioTime = TimeUtils.getDurationConversion(mMsgItemBean.audioDuration!!)
                // A local recording path is preferred over the remote url, matching how images
                // prefer the local file.
                mMsgItemBean.audioUri = if (TextUtils.isEmpty(mAudioAttachment.path)) mAudioAttachment.url else mAudioAttachment.path
            }
            // Any other message type, such as video or custom, returns here with only the base
            // fields set.
            return mMsgItemBean
        } catch (e: Exception) {
        }
        return null
    }

    fun getUserInfo(anchorId: String): NimUserInfo? {
        // The first attempt reads the SDK's local user cache, which returns null for an account it
        // has not stored.
        var nimUserInfo = NIMClient.getService(UserService::class.java).getUserInfo(anchorId)
        if (nimUserInfo == null) {
            // On a cache miss, an asynchronous fetch is started for the single account. Its
            // success callback writes the first result into the captured local variable; failures
            // are only logged or printed.
            NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(anchorId))
                .setCallback(object : RequestCallback<List<NimUserInfo>?> {
                    override fun onSuccess(result: List<NimUserInfo>?) {
                        // An empty result list (no such account) leaves it null.
                        nimUserInfo = result?.firstOrNull()
                    }

                    override fun onFailed(code: Int) {
                        ILog.i("云信+provideUserInfo    anchorId=$anchorId code=$code 获取用户信息失败")
                    }

                    override fun onException(throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                })
        }
        // The result is whatever nimUserInfo holds at this moment; callers such as the IM parser
        // already handle null.
        return nimUserInfo
    }

    /**
     * 不同类型消息内容
     */
    fun getMessageContent(type: String, content: String, context: Context): String {
        // Text keeps its own content. Image, audio and video become fixed localized labels, and
        // every other type becomes the generic undefined label.
        var content = content
        if (type != MsgTypeEnum.text.toString()) {
            if (type == MsgTypeEnum.image.toString()) {
                content = context.getString(R.string.text_photo)
            } else if (type == MsgTypeEnum.audio.toString()) {
                content = context.getString(R.string.text_voice)
            } else if (type == MsgTypeEnum.video.toString()) {
                content = context.getString(R.string.text_video)
            } else {
                content = context.getString(R.string.text_undef)
            }
        }
        return content
    }


    /**
     * 广播消息解析
     */
    fun onBroadcastMessageManageUtils(broadcastMessage: BroadcastMessage): MsgItemBean? {
        val mMsgItemBean = MsgItemBean()
        try { //  可能出现异常
            // The content is read as JSON into BroadCastBean. A JSON null or malformed content
            // throws inside the try and yields null.
            val broadcastData = GsonUtils.fromJson(broadcastMessage.content, BroadCastBean::class.java)
            mMsgItemBean.broadcastMessageType = broadcastData.type
            // Type 1 takes the sender fields and type 2 the user fields as the sender; any other
            // type leaves the sender fields unset.
            when (mMsgItemBean.broadcastMessageType) {
                1 -> {    //  送礼广播
                    mMsgItemBean.senderId = broadcastData!!.sender.toString()
                    mMsgItemBean.senderAvatarUrl = broadcastData.senderPortrait
                    mMsgItemBean.senderNickName = broadcastData.senderName
                }
                2 -> {    //  上线广播
                    mMsgItemBean.senderId = broadcastData!!.userId.toString()
                    mMsgItemBean.senderAvatarUrl = broadcastData.userPortrait
                    mMsgItemBean.senderNickName = broadcastData.userName
                }
            }
            // Receiver fields and the gift icon are copied for every broadcast type. A null
            // receiver id becomes the string "null".
            mMsgItemBean.receiveId = broadcastData!!.receiver.toString()
            mMsgItemBean.receiveAvatarUrl = broadcastData.receiverPortrait
            mMsgItemBean.receiveNickName = broadcastData.receiverName
            mMsgItemBean.picUrl = broadcastData.giftIcon
            return mMsgItemBean
        } catch (e: Exception) {
            // Every parsing failure is reported to the caller as null, with no logging.
            return null
        }
    }
}

/*
 * Sends peer-to-peer chat messages through the NIM message service and reports each message's
 * state to an optional MsgStateListener, converting the IMMessage into a list item with
 * MsgUtils.parseIMMessage2MsgItem each time. Callers enter through the public validMsgSend, which
 * decides whether to send or to run the caller's block, or through sendMsg, which picks the text,
 * image or audio builder by type. Those builders funnel into the private validMsgSend, which
 * either sends the message or, when invalidMsg is false, only reports it as failed with an error
 * code. The listener is the only shared state, and each SDK callback reads it again when it fires.
 */
package com.video.videochat.im.utils

import android.content.Context

import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.api.bean.EventBusVideoBean
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.util.VipHelper

import java.io.File
import java.util.HashMap
import java.util.WeakHashMap

import org.greenrobot.eventbus.EventBus

@Suppress("ktlint:standard:naming-change")
class SendMessageUtils() {
    private var messageStateListener: MsgStateListener? = null

    /**
     * The listener is taken only when the context itself implements MsgStateListener; otherwise
     * nothing is reported until setSendListener is called.
     */
    constructor(context: Context) : this() {
        if (context is MsgStateListener) {
            messageStateListener = context
        }
    }


    /**
     * Returns this for chaining; passing null stops all later reports, including those from
     * callbacks of messages already in flight.
     */
    fun setSendListener(listener: MsgStateListener?): SendMessageUtils {
        messageStateListener = listener
        return this
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(account: String, text: String, map: Map<String, Any> = HashMap()) {

        val message = MessageBuilder.createTextMessage(
            account, SessionTypeEnum.P2P, text
        )
        // The status is set before parsing so that the listener first sees the message as sending;
        // each callback changes the same message object and reports it again with its final
        // status.
        message.status = MsgStatusEnum.sending
       message.remoteExtension = map

        messageStateListener?.let {
            val item = MsgUtils.parseIMMessage2MsgItem(message)
            it.onMsgSending(item!!)
        }

        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {

                    message.status = MsgStatusEnum.success
                    val item = MsgUtils.parseIMMessage2MsgItem(message)
                    messageStateListener?.onMsgSendResult(
                        item!!
                    )
                    // Only a successful text message is also posted as a sticky event, so a
                    // subscriber that registers later still receives the most recent one.
                    EventBus.getDefault().postSticky(EventBusVideoBean(item))

                }

                override fun onFailed(code: Int) {
                    message.status = MsgStatusEnum.fail
                    messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(message)!!)
                }

                override fun onException(exception: Throwable) {
                    message.status = MsgStatusEnum.fail
                    messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(message)!!)
                }
            })
    }


    private fun sendTextMsg(
        receiveId: String?,
        content: String?,
        sendMsg: Map<String, Any> = HashMap(),
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        val message = MessageBuilder.createTextMessage(
            receiveId, SessionTypeEnum.P2P, content
        )
        message.remoteExtension = sendMsg

        validMsgSend(message, resend, invalidMsg, errorCode)
    }

    /**
     * Custom tip messages are sent without status changes, listener reports or a result callback.
     */
    @Suppress("kotlin:S1135")
    fun sendTipsMsg(account: String?, content: String?) {
        // 创建自定义消息
        val message = MessageBuilder.createCustomMessage(
            account, SessionTypeEnum.P2P, content, null
        )
        // 发送消息
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    /**
     * 发送图片消息
     */
    private fun sendImageMsg(
        receiveId: String?,
        url: String?,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = -969
    ) {
        // A null path sends and reports nothing; the file's name is passed as the image's display
        // name.
        if (url != null) {
            val file = File(url)
            // 创建发送图片消息
            val message = MessageBuilder.createImageMessage(
                receiveId, SessionTypeEnum.P2P, file, file.name
            )
            validMsgSend(message, resend, invalidMsg, errorCode)
        }
    }

    /**
     * 发送音频消息
     */
    private fun sendAudioMsg(
        receiveId: String?,
        url: String?,
        audioTime: Long? = 0,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = -969
    ) {
        // Both the path and the duration must be present, or nothing is sent or reported.
        if (url != null && audioTime != null) {

            val message = MessageBuilder.createAudioMessage(
                receiveId,
                SessionTypeEnum.P2P,
                File(url),
                (audioTime) * 1000  // 音频值单位s，*1000变成ms

            )
            validMsgSend(message, resend, invalidMsg, errorCode)

        }
    }

    /**
     * 发送礼物消息
     * giftId：礼物ID
     */
    fun sendGiftMsg(
        account: String?,
        text: String,
        gift: GiftListItemModel,
        resend: Boolean = false,
        invalidMsg: Boolean = false
    ) {
        val msgType = "send_mine_gift"
        val msgValue: MutableMap<String, Any> = WeakHashMap()

        // The same type string goes under both type keys; each gift field is written through a
        // string template, so a null field arrives as the text null.
        msgValue["type"] = msgType
        msgValue["wangYiMsgType"] = msgType
        msgValue["giftId"] = "${gift.id}"
        msgValue["giftUrl"] = "${gift.iconUrl}"
        msgValue["effectUrl"] = "${gift.effectUrl}"
        msgValue["giftName"] = "${gift.name}"

        // A null or empty account drops the gift without any report; otherwise the gift goes out
        // as a text message with errorCode 0 and the gift data as its remote extension.
        if (!StringUtils.isEmpty(account)) {
            sendTextMsg(
                account!!,
                text,
                sendMsg = msgValue,
                resend = resend,
                invalidMsg = invalidMsg
            )
        }
    }

    /**
     * 消息发送有效性判断
     */
    private fun validMsgSend(
        msg: IMMessage,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        // With invalidMsg false the message never reaches the SDK: it is marked failed and
        // reported once through onMsgSending together with errorCode, so callers must pass
        // invalidMsg true for the message to be sent.
        if (!invalidMsg) {
            msg.status = MsgStatusEnum.fail
            val item = MsgUtils.parseIMMessage2MsgItem(msg)

            messageStateListener?.onMsgSending(item!!, errorCode)

            return
        }

        // As in sendTextMessage, the sending state is reported first and the final state after the
        // SDK answers; each parsed item is asserted non-null with !!.
        msg.status = MsgStatusEnum.sending
        messageStateListener?.let {
            val item = MsgUtils.parseIMMessage2MsgItem(msg)
            it.onMsgSending(item!!)
        }

        // resend is passed on as the SDK's resend flag.
        NIMClient.getService(MsgService::class.java).sendMessage(msg, resend)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    msg.status = MsgStatusEnum.success
                    messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(msg)!!)
                }

                override fun onFailed(code: Int) {
                    msg.status = MsgStatusEnum.fail
                    messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(msg)!!)
                }

                override fun onException(exception: Throwable) {
                    msg.status = MsgStatusEnum.fail
                    messageStateListener?.onMsgSendResult(MsgUtils.parseIMMessage2MsgItem(msg)!!)
                }
            })
    }

    /**
     * 普通消息发送
     */
    fun validMsgSend(
        type: Int,
        anchorId: String?,
        content: String? = "",
        url: String? = "",
        audioTime: Long? = 0L,
        resend: Boolean = false,
        block: () -> Unit
    ) {
        // Order matters: messages to the service account go straight to sendMsg, ahead of the
        // free-count and VIP checks. For any other account, a free count above zero (null counts
        // as 0) runs block and sends nothing here. For example, a count of 3 runs block, a count
        // of 0 with VIP sends, and a count of 0 without VIP runs block.
        if (anchorId == AppConstant.SERVICE_ID) {
            sendMsg(
                type,
                anchorId,
                content,
                url,
                audioTime,
                resend = resend,
                invalidMsg = true
            )
            return
        }
        val count = UserConfig.freeMsgCount
        if (count ?: 0 > 0) {
            block()

            return
        }
        if (VipHelper.isOpenVip()) {
            sendMsg(type, anchorId, content, url, audioTime, resend = resend, invalidMsg = true)
            return
        }

        block()
        return
    }


    fun sendMsg(
        type: Int,
        anchorId: String?,
        content: String? = "",
        url: String? = "",
        audioTime: Long? = 0,
        resend: Boolean = false,
        invalidMsg: Boolean = false,
        errorCode: Int = 0
    ) {
        // A type other than text, image or audio does nothing; invalidMsg defaults to false here,
        // so a call that leaves it out only reports a failure.
        if (type == MsgTypeEnum.text.value) {
            sendTextMsg(
                anchorId,
                content,
                resend = resend,
                invalidMsg = invalidMsg,
                errorCode = errorCode
            )
        } else if (type == MsgTypeEnum.image.value) {
            sendImageMsg(
                anchorId,
                url,
                resend = resend,
                invalidMsg = invalidMsg,
                errorCode = errorCode
            )
        } else if (type == MsgTypeEnum.audio.value) {
            sendAudioMsg(
                anchorId,
                url,
                audioTime,
                resend = resend,
                invalidMsg = invalidMsg,
                errorCode = errorCode
            )
        }

    }

}

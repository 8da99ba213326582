/*
 * Sends a message again when the user taps resend on one of their own rows, choosing the message
 * kind by row layout. Text, image and voice go through SendMessageUtils.validMsgSend to the
 * partner's mAnchorId, using content taken from the row's MsgItemBean and a callback for each
 * kind. Gifts are sent again through the activity's view model, using values stored in the
 * message's remote extension. Only the text branch removes the old message, from both the local
 * history and the list.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.R
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.SendMessageUtils

/**
 * User click text messages to resend events such as gifts and text messages
 */
internal class ChatMessageUserItemResend(private val chatActivity: ChatMessageActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_message_user_text -> {
                val userSend = holder.getModel<MsgItemBean>()
                SendMessageUtils(chatActivity).validMsgSend(
                    MsgTypeEnum.text.value,
                    chatActivity.mAnchorId,
                    userSend.content,
                    null,
                    null,
                    true,
                    ChatMessageResendTextCallback(chatActivity, userSend))

                // The old text message is deleted from local history and from the list in this
                // same tap, not from the callback.
                NIMClient.getService(MsgService::class.java)
                    .deleteChattingHistory(userSend.iMMessage)
                chatActivity.mViewBind.rlvMessageList.mutable.remove(userSend)
                chatActivity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
            }

            R.layout.item_message_gift_text -> {
                val item = holder.getModel<MsgItemBean>()
                val customMsg = item.iMMessage?.remoteExtension
                chatActivity.apply {
                    // The gift is rebuilt from the giftId, giftUrl, giftName and effectUrl keys of
                    // the remote extension, with zero and false filling the numeric and flag
                    // fields.
                    mViewModel.sendGift(mAnchorId,
                        customMsg?.getValue("giftId").toString(),
                        GiftListItemModel(customMsg?.getValue("giftId").toString(),
                            0,
                            customMsg?.getValue("giftUrl").toString(),
                            customMsg?.getValue("giftName").toString(),
                            0,
                            0,
                            0,
                            customMsg?.getValue("effectUrl").toString(),
                            false))
                }
            }

            R.layout.item_message_user_image -> {
                val item = holder.getModel<MsgItemBean>()
                // Images are resent from picOriginalUrl, and their callback receives the holder
                // rather than the bean.
                SendMessageUtils(chatActivity).validMsgSend(
                    MsgTypeEnum.image.value,
                    chatActivity.mAnchorId,
                    null,
                    item.picOriginalUrl,
                    null,
                    true,
                    ChatMessageResendImageCallback(chatActivity, holder))
            }

            R.layout.item_message_user_audio -> {
                val item = holder.getModel<MsgItemBean>()
                // Voice resends pass both audioUri and audioDuration, and the old row stays in the
                // list here.
                SendMessageUtils(chatActivity).validMsgSend(
                    MsgTypeEnum.audio.value,
                    chatActivity.mAnchorId,
                    null,
                    item.audioUri, item.audioDuration,
                    true,
                    ChatMessageResendAudioCallback(chatActivity, item))
            }
        }
    }
}

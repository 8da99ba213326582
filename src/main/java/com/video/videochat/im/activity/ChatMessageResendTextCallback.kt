/*
 * Resends a text message that failed by paying for it again with the text type, the anchor id and
 * the row's original content.
 */
package com.video.videochat.im.activity

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

/** Pays for a failed text message sent again. */
class ChatMessageResendTextCallback(private val chatActivity: ChatMessageActivity, private val userSend: MsgItemBean) :
    Function0<Unit> {
    override fun invoke() {
        chatActivity.mViewModel.payForChat(MsgTypeEnum.text.value, chatActivity.mAnchorId, content = userSend.content)
    }
}

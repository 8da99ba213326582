/*
 * Resends a voice message that failed by paying for it again with the audio type, the chat's
 * anchor id, and the row's file path and duration.
 */
package com.video.videochat.im.activity

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

/** Pays for a failed voice message sent again. */
class ChatMessageResendAudioCallback(private val chatActivity: ChatMessageActivity, private val item: MsgItemBean) :
    Function0<Unit> {
    override fun invoke() {
        chatActivity.mViewModel.payForChat(
            MsgTypeEnum.audio.value,
            chatActivity.mAnchorId,
            filePath = item.audioUri,
            recordTime = item.audioDuration
        )
    }
}

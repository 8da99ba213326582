package com.video.videochat.im.activity

import com.video.videochat.im.bean.MsgItemBean

/** Pays to unlock a private photo or video; payChatMediaResult marks its rows. */
class UnlockPicOrVideosCallback(private val chatActivity: ChatMessageActivity, private val imageBean: MsgItemBean) :
    Function0<Unit> {
    override fun invoke() {
        chatActivity.mViewModel.payForMedia(imageBean.mediaId)
    }
}

package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

/** Pays for a failed image sent again; the failed row gives way to the new one. */
class ChatMessageResendImageCallback(
    private val chatActivity: ChatMessageActivity,
    private val holder: BindingAdapter.BindingViewHolder
) : Function0<Unit> {
    override fun invoke() {
        val item = holder.getModel<MsgItemBean>()
        chatActivity.mViewModel.payForChat(MsgTypeEnum.image.value, chatActivity.mAnchorId, filePath = item.picOriginalUrl)
        holder.adapter.mutable.remove(item)
        holder.adapter.notifyDataSetChanged()
    }
}

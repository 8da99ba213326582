/*
 * Routes a tap on a chat row to an action chosen by the row's layout type. Anchor images and
 * videos are gated by VIP status and a per-message paid flag before preview or playback. User
 * images open a zoomable preview, video rows start a call, and voice rows toggle playback. Voice
 * playback keeps state in two places, the isPlay flag on each MsgItemBean and the activity's
 * countDownTimer, and both are reset together, followed by a full adapter refresh.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.R
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.dialog.UnlockPicOrVideosDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.im.MediaManager
import net.mikaelzero.mojito.ext.mojito

/**
 * Click events on chat message items (audio playback, image preview, video)
 */
internal class ChatMessageAnchorItemClick(val chatActivity: ChatMessageActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The model position, not the raw adapter position, is later used to index
        // chatActivity.dataList, which relies on dataList following the same order as the
        // adapter's models.
        val pos = holder.modelPosition
        when (holder.itemViewType) {
            R.layout.item_message_anchor_image -> {
                val imageBean = holder.getModel<MsgItemBean>()
                // Two flags give three outcomes: without VIP and unpaid, the VIP purchase screen
                // opens; with VIP but unpaid, the unlock dialog opens; once paid, playback or
                // preview follows whatever the VIP state.
                if (!VipHelper.canVipPrivileges() && !imageBean.mediaIdPay) {
                    CoinVipGiftActivity.startActivity(chatActivity.mActivity, CoinVipGiftType.VIP)
                    return
                }
                if (!imageBean.mediaIdPay) {
                    val dialog =
                        UnlockPicOrVideosDialog(chatActivity.mActivity,
                            UnlockPicOrVideosCallback(chatActivity, imageBean))
                    dialog.setData(imageBean.picUrl, imageBean.price)
                    dialog.show()
                    return
                }
                // The anchor image layout also carries video messages, which are told apart by
                // comparing msgType with the enum name.
                if (imageBean.msgType == MsgTypeEnum.video.name) {
                    VideoPlayerActivity.startActivity(chatActivity, imageBean.videoUrl.toString())
                } else {
                    //Zoom in on images
                    if (holder.viewBinding == null) {
                        holder.viewBinding = ItemMessageAnchorImageBinding.bind(holder.itemView)
                    }
                    val itemMessageImageBinding =
                        holder.viewBinding as ItemMessageAnchorImageBinding
                    itemMessageImageBinding.ivPic.mojito(imageBean.picUrl.toString())
                }
            }
            R.layout.item_message_user_image -> {
                if (holder.viewBinding == null) {
                    holder.viewBinding = ItemMessageUserImageBinding.bind(holder.itemView)
                }
                val itemMessageImageBinding = holder.viewBinding as ItemMessageUserImageBinding
                itemMessageImageBinding.ivPic.mojito(
                    holder.getModel<MsgItemBean>().picUrl.toString())
            }
            R.layout.item_message_anchor_video, R.layout.item_message_user_video -> {
                chatActivity.videoCall()
            }
            R.layout.item_message_anchor_audio -> {
                val audio = holder.getModel<MsgItemBean>()
                // A tap on the row that is already playing stops it: the player stops, the timer
                // is cancelled and its onFinish is run directly, and the reference is dropped
                // before the player is released.
                if (audio.isPlay) {
                    audio.isPlay = false
                    MediaManager.stop()
                    chatActivity.countDownTimer?.cancel()
                    chatActivity.countDownTimer?.onFinish()
                    // Clearing the reference makes the ?. calls above do nothing when no clip is
                    // playing, and the next play stores a fresh timer.
                    chatActivity.countDownTimer = null
                    MediaManager.release()
                    chatActivity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                    return
                }
                // Resets every row first so that only one audio item is marked as playing.
                // Rows other than voice have no audioDuration and keep their text.
                chatActivity.mViewBind.rlvMessageList.mutable.forEach { item ->
                    item as MsgItemBean
                    item.isPlay = false
                    item.audioDuration?.let { item.audioTime = TimeUtils.getDurationConversion(it) }
                }
                audio.isPlay = true
                // The row at pos is expected to be the tapped one. audioDuration is forced
                // non-null here, so a voice row without a duration throws.
                chatActivity.dataList[pos].audioTime =
                    TimeUtils.getDurationConversion(chatActivity.dataList[pos].audioDuration!!)
                chatActivity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                MediaManager.playSound(audio.audioUri, chatActivity)
                // Multiplying by 1000L makes the product a Long, so a duration of 7 gives 7000L
                // for textChange. The started timer is kept so that a later stop tap can cancel
                // it.
                val countDownTimer = chatActivity.textChange(audio.audioDuration!! * 1000L, pos)
                chatActivity.countDownTimer = countDownTimer.start()
            }
            // This branch applies the same toggle as the anchor voice branch to voice messages the
            // user sent.
            R.layout.item_message_user_audio -> {
                val audio = holder.getModel<MsgItemBean>()
                if (audio.isPlay) {
                    audio.isPlay = false
                    MediaManager.stop()
                    chatActivity.countDownTimer?.cancel()
                    chatActivity.countDownTimer?.onFinish()
                    chatActivity.countDownTimer = null
                    MediaManager.release()
                    chatActivity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                    return
                }
                chatActivity.mViewBind.rlvMessageList.mutable.forEach { item ->
                    item as MsgItemBean
                    item.isPlay = false
                    item.audioDuration?.let { item.audioTime = TimeUtils.getDurationConversion(it) }
                }
                audio.isPlay = true
                chatActivity.dataList[pos].audioTime =
                    TimeUtils.getDurationConversion(chatActivity.dataList[pos].audioDuration!!)
                chatActivity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                MediaManager.playSound(audio.audioUri, chatActivity)
                val countDownTimer = chatActivity.textChange(audio.audioDuration!! * 1000L, pos)
                chatActivity.countDownTimer = countDownTimer.start()
            }
        }
    }
}

/*
 * Fills in one chat message row of the conversation list from its MsgItemBean, choosing the
 * widgets to set by the row's layout resource, which the holder reports as its view type. The
 * class is handed to the list adapter as a plain function, so the adapter calls invoke once for
 * every row it binds or rebinds. Rows the local user sent take the avatar from UserConfig and show
 * send progress, failure and coin-hint state, while anchor rows take the avatar from the bean and
 * show no send state. All branches read shared global state (AppConfigData, UserConfig, VipHelper)
 * plus the owning activity's resources and its single error-tips listener.
 */
package com.video.videochat.im.activity

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.BindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemMessageAnchorAudioBinding
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageAnchorTextBinding
import com.video.videochat.databinding.ItemMessageAnchorVideoBinding
import com.video.videochat.databinding.ItemMessageGiftTextBinding
import com.video.videochat.databinding.ItemMessageUserAudioBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.databinding.ItemMessageUserTextBinding
import com.video.videochat.databinding.ItemMessageUserVideoBinding
import com.video.videochat.databinding.ItemMessageVideoSuccessBinding
import com.video.videochat.ext.getBitmapAndBlur
import com.video.videochat.ext.imageSize
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils

import net.mikaelzero.mojito.tools.CommonExt

/**
 * Holds the chat activity only to reach its resources, a Context for dp conversion and the
 * mMsgErrorTipsListener that every coin-hint bar shares.
 */
class MessageItemOnBind(private val activity: ChatMessageActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {

    /**
     * Each branch sets both the shown and the hidden state of every optional view, because holders
     * are reused for other messages of the same layout and would otherwise keep the previous
     * message's state; a view type with no branch is left untouched.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_message_anchor_text -> {
                val itemBinding = holder.getBinding<ItemMessageAnchorTextBinding>()
                val bean = holder.getModel<MsgItemBean>()
                // isShowTime is force-unwrapped here and in every branch below, so a bean reaching
                // the binder with a null value throws instead of being bound.
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                // Translation shows only when the global switch returns exactly 1 and this message
                // is flagged for translation; any other switch value hides both translation views
                // whatever the bean holds.
                if (AppConfigData.isOpenTranslation() == 1 && bean.isTranslation) {
                    // Empty or null translated text hides the divider and the text together, so a
                    // pending translation never shows an empty box.
                    if (StringUtils.isEmpty(bean.translateText)) {
                        itemBinding.tvTranslationView.visibility = View.GONE
                        itemBinding.tvTranslation.visibility = View.GONE
                    } else {
                        itemBinding.tvTranslationView.visibility = View.VISIBLE
                        itemBinding.tvTranslation.visibility = View.VISIBLE
                    }
                    itemBinding.tvTranslation.text = bean.translateText
                } else {
                    itemBinding.tvTranslationView.visibility = View.GONE
                    itemBinding.tvTranslation.visibility = View.GONE
                }
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.tvText.text = bean.content
                itemBinding.ivAvatar.loadCircleImage(bean.anchorAvatarUrl)
            }
            R.layout.item_message_user_text -> {
                val itemBinding = holder.getBinding<ItemMessageUserTextBinding>()
                val bean = holder.getModel<MsgItemBean>()
                // A message in the sending state shows the progress bar, one in the fail state
                // shows the failure icon, and any other status hides both.
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.ivMessageFail.visibility = if (bean.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.tvText.text = bean.content
                itemBinding.ivAvatar.loadCircleImage(UserConfig.getAvatarUrl())
                // Only a true showCoinHint shows the bar; false and null both hide it.
                itemBinding.llMessageError.visibility = if (bean.showCoinHint == true) View.VISIBLE else View.GONE
                // The listener is attached on every bind, so any recycled row always points at the
                // current activity's handler.
                itemBinding.llMessageError.setListener(activity.mMsgErrorTipsListener)
            }
            R.layout.item_message_user_image -> {
                val itemBinding = holder.getBinding<ItemMessageUserImageBinding>()
                val bean = holder.getModel<MsgItemBean>()
                val sendStatus = bean.sentStatus
                itemBinding.pbMessageSend.visibility = if (sendStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.ivMessageFail.visibility = if (sendStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility = if (sendStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.ivAvatar.loadCircleImage(UserConfig.getAvatarUrl())
                itemBinding.ivPic.loadImage(bean.picUrl)
                // The box is resized to the image's proportions only when picRatio is present;
                // with a null ratio the layout keeps whatever size it last had, which on a
                // recycled row may be another message's.
                bean.picRatio?.let {
                    itemBinding.rlChatPhotoLayout.imageSize(it, bean.imageWidth, bean.imageHeight)
                }
                itemBinding.llMessageError.visibility = if (bean.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(activity.mMsgErrorTipsListener)
            }
            R.layout.item_message_anchor_image -> {
                val itemBinding = holder.getBinding<ItemMessageAnchorImageBinding>()
                val bean = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                // The real image is shown when this media has been paid for or the user has VIP
                // privileges; otherwise the row shows a blurred copy behind the unlock button.
                if (bean.mediaIdPay || VipHelper.canVipPrivileges()) {
                    itemBinding.clButton.visibility = View.GONE
                    itemBinding.ivPic.loadImage(bean.picUrl)
                    bean.picRatio?.let {
                        itemBinding.rlChatPhotoLayout.imageSize(
                            it,
                            bean.imageWidth,
                            bean.imageHeight
                        )
                    }
                    // Rounded corners come from a 6 dp radius converted to pixels for the
                    // activity's screen density.
                    itemBinding.ivPic.setRadius(CommonExt.dp2px(activity, 6f))
                } else {
                    // A locked preview ignores the image's own dimensions and always uses a fixed
                    // 146 by 186 dp box, so every locked item shows at the same size.
                    itemBinding.rlChatPhotoLayout.imageSize(
                        "2",
                        SizeUtils.dp2px(146f),
                        SizeUtils.dp2px(186f)
                    )
                    itemBinding.clButton.visibility = View.VISIBLE
                    // The blurred bitmap is loaded from the same picUrl, so the full image is
                    // still fetched even while it stays hidden.
                    itemBinding.ivPic.getBitmapAndBlur(bean.picUrl)
                }
                // The match is case-sensitive, so only the exact value "video" gives the
                // private-video label; every other type gets the private-photo label.
                if (bean.imageUrlType.equals("video", false)) {
                    itemBinding.tvPicPrice.text = holder.context.getString(R.string.text_private_video)
                } else {
                    itemBinding.tvPicPrice.text = holder.context.getString(R.string.text_private_photo)
                }
                // The lock icon follows the forced-VIP flag on its own, separate from whether this
                // item is unlocked above.
                itemBinding.itemChatLockIv.setImageResource(if (VipHelper.isForceVip()) R.mipmap.icon_video_matching_freeze_unlimited else R.mipmap.icon_photo_lock)
                // The play overlay uses the same exact "video" test as the label, so label and
                // overlay always agree.
                itemBinding.ivVideoPlay.visibility = if (bean.imageUrlType.equals("video", false)) View.VISIBLE else View.GONE
                itemBinding.ivAvatar.loadCircleImage(bean.anchorAvatarUrl)
            }
            R.layout.item_message_user_video -> {
                val itemBinding = holder.getBinding<ItemMessageUserVideoBinding>()
                val bean = holder.getModel<MsgItemBean>()
                // Video rows show send progress and failure but no coin-hint bar, unlike the text,
                // image, audio and gift rows.
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.ivMessageFail.visibility = if (bean.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.tvText.text = bean.content
                itemBinding.ivAvatar.loadCircleImage(UserConfig.getAvatarUrl())
            }
            R.layout.item_message_anchor_video -> {
                val itemBinding = holder.getBinding<ItemMessageAnchorVideoBinding>()
                val bean = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.tvText.text = bean.content
                // Anchor video rows show only their time, text and the anchor's avatar; no send
                // state applies to received messages.
                itemBinding.ivAvatar.loadCircleImage(bean.anchorAvatarUrl)
            }
            R.layout.item_message_user_audio -> {
                val itemBinding = holder.getBinding<ItemMessageUserAudioBinding>()
                val bean = holder.getModel<MsgItemBean>()
                val sendStatus = bean.sentStatus
                itemBinding.pbMessageSend.visibility = if (sendStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.ivMessageFail.visibility = if (sendStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                // Audio rows reuse the shared coin-hint bar and listener in the same way as the
                // text and image rows.
                itemBinding.llMessageError.visibility = if (bean.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(activity.mMsgErrorTipsListener)
                // The icon is decoded from resources on every bind: a playing message gets the
                // start icon and an idle one gets the stop icon, so the playback code must refresh
                // the row after changing isPlay.
                itemBinding.ivVoicePlay.setImageBitmap(
                    if (bean.isPlay) BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.ic_audio_start
                    ) else BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_stop)
                )
                // audioTime is shown as given; no duration formatting happens here.
                itemBinding.tvVoiceTime.text = bean.audioTime
                itemBinding.pbMessageSend.visibility = if (sendStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.ivAvatar.loadCircleImage(UserConfig.getAvatarUrl())
            }
            // Received voice rows have no send state and use the anchor-styled icons, again chosen
            // by isPlay.
            R.layout.item_message_anchor_audio -> {
                val itemBinding = holder.getBinding<ItemMessageAnchorAudioBinding>()
                val bean = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.ivAvatar.loadCircleImage(bean.anchorAvatarUrl)
                itemBinding.ivVoicePlay.setImageBitmap(
                    if (bean.isPlay) BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.ic_audio_start_anchor
                    ) else BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.ic_voice_play_anchor
                    )
                )
                // The text view shows the bean's audioTime unchanged, as in the user's own voice
                // row.
                itemBinding.tvVoiceTime.text = bean.audioTime
            }
            R.layout.item_message_gift_text -> {
                val itemBinding =
                    holder.getBinding<ItemMessageGiftTextBinding>()
                val bean = holder.getModel<MsgItemBean>()
                // Gift rows are sent by the local user, so they carry the same send progress,
                // failure and coin-hint handling as user text.
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.ivMessageFail.visibility = if (bean.sentStatus == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
                itemBinding.pbMessageSend.visibility = if (bean.sentStatus == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                // The gift picture comes from picUrl, the same field the image rows use for their
                // photo.
                itemBinding.ivGift.loadImage(bean.picUrl)
                itemBinding.ivAvatar.loadCircleImage(UserConfig.getAvatarUrl())
                itemBinding.llMessageError.visibility = if (bean.showCoinHint == true) View.VISIBLE else View.GONE
                itemBinding.llMessageError.setListener(activity.mMsgErrorTipsListener)
            }
            // A finished-call row shows both sides' avatars, the local user's from UserConfig and
            // the other party's from receiveAvatarUrl rather than anchorAvatarUrl.
            R.layout.item_message_video_success -> {
                val itemBinding =
                    holder.getBinding<ItemMessageVideoSuccessBinding>()
                val bean = holder.getModel<MsgItemBean>()
                itemBinding.tvMessageTime.text = TimeUtils.getLocationTime(bean.time)
                itemBinding.ivUserAvatar.loadCircleImage(UserConfig.getAvatarUrl())
                // The time text is set above before its visibility here; the order does not matter
                // because both are set on every bind.
                itemBinding.tvMessageTime.visibility = if (bean.isShowTime!!) View.VISIBLE else View.GONE
                itemBinding.ivAnchorAvatar.loadCircleImage(bean.receiveAvatarUrl)
            }
            // Follow and hang-up notes: their text alone.
            R.layout.item_message_other -> holder.findView<TextView>(R.id.tv_text).text = holder.getModel<MsgItemBean>().content
        }
    }
}

/*
 * Handles long presses on chat message rows. It selects the row's view binding by its view type,
 * opens the activity's message popup anchored on the content view, and stores the row's
 * MsgItemBean in longClickMessageBean. There are six message layouts, and each has its own branch.
 * The branches differ only in the anchor view and the two boolean flags.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.databinding.ItemMessageAnchorAudioBinding
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageAnchorTextBinding
import com.video.videochat.databinding.ItemMessageUserAudioBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.databinding.ItemMessageUserTextBinding
import com.video.videochat.im.bean.MsgItemBean

class InitRvViewLongClickCallback(private val activity:ChatMessageActivity): Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position:Int) {
        // The view type is compared against layout resource IDs, so each branch matches one row
        // layout. Any other type matches no branch, so nothing happens and longClickMessageBean
        // keeps its old value.
        when(holder.itemViewType){
            R.layout.item_message_anchor_audio -> {
                val binding = holder.getBinding<ItemMessageAnchorAudioBinding>()
                // The second flag is true only for text rows, and the third is true only for user
                // rows. For example, anchor audio passes false, false, and user text passes true,
                // true.
                activity. onMessageLongClickPopWindow(binding.llVoice, false, false)
                // The model is assigned after the popup call, so longClickMessageBean still holds
                // the previous message while onMessageLongClickPopWindow runs.
                activity.  longClickMessageBean = holder.getModel<MsgItemBean>()
            }
            R.layout.item_message_anchor_image ->{
                val binding = holder.getBinding<ItemMessageAnchorImageBinding>()
                activity.  onMessageLongClickPopWindow(binding.ivPic, false, false)
                activity.  longClickMessageBean = holder.getModel<MsgItemBean>()
            }
            R.layout.item_message_anchor_text ->{
                val binding = holder.getBinding<ItemMessageAnchorTextBinding>()

                // Text rows anchor on tvText, audio rows on llVoice, and image rows on ivPic.
                activity.   onMessageLongClickPopWindow(binding.tvText, true, false)
                activity.  longClickMessageBean = holder.getModel<MsgItemBean>()
            }

            // The user-side branches mirror the anchor branches, with the third flag set to true.
            R.layout.item_message_user_audio -> {
                val binding = holder.getBinding<ItemMessageUserAudioBinding>()
                activity.  onMessageLongClickPopWindow(binding.llVoice, false, true)
                activity.   longClickMessageBean = holder.getModel<MsgItemBean>()

            }
            R.layout.item_message_user_image->{
                val binding = holder.getBinding<ItemMessageUserImageBinding>()

                activity.  onMessageLongClickPopWindow(binding.ivPic, false, true)
                activity. longClickMessageBean = holder.getModel<MsgItemBean>()

            }
            R.layout.item_message_user_text -> {
                val binding = holder.getBinding<ItemMessageUserTextBinding>()
                activity. onMessageLongClickPopWindow(binding.tvText, true, true)
                activity. longClickMessageBean = holder.getModel<MsgItemBean>()

            }
        }
    }

}

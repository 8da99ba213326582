/*
 * Opens a profile screen when an avatar in a chat row is tapped, choosing whose profile from the
 * row's layout. Anchor rows build an AnchorEntity from mAnchorId and the loaded mUserInfoBean,
 * while the user's own rows use the stored UserConfig values. The final flag passed is false for
 * the partner and true for the user.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity

/**
 * The user clicks to view the user's personal center event point
 */
internal class ChatMessageItemAvatarClick(private val chatActivity: ChatMessageActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.item_message_anchor_audio,
            R.layout.item_message_anchor_image,
            R.layout.item_message_anchor_text,
            R.layout.item_message_anchor_video,
            -> {
                // Taps on rows from the SERVICE_ID account open nothing.
                if (chatActivity.mAnchorId != AppConstant.SERVICE_ID) {
                    PersonalInfoDetailActivity.startActivity(chatActivity.mActivity,
                        AnchorEntity().apply {
                            userId = chatActivity.mAnchorId
                            // If mUserInfoBean has not been loaded, avatar and nickname are set to
                            // null.
                            avatarUrl = chatActivity.mUserInfoBean?.avatarUrl
                            nickname = chatActivity.mUserInfoBean?.nickname
                        }, false)
                }
            }

            R.layout.item_message_user_audio,
            R.layout.item_message_user_image,
            R.layout.item_message_user_text,
            R.layout.item_message_user_video,
            -> {
                PersonalInfoDetailActivity.startActivity(chatActivity.mActivity,
                    AnchorEntity().apply {
                        userId = UserConfig.userId
                        avatarUrl = UserConfig.avatarUrl
                        nickname = UserConfig.nickname
                    }, true)
            }
        }
    }

}

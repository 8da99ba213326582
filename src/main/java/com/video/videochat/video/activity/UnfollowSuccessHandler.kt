/*
 * Marks the shown user as not followed after an unfollow request succeeds. It refreshes the frame
 * view, posts an UNFOLLOWED event and shows a toast.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent

/**取消关注 成功*/
class UnfollowSuccessHandler(private val activity: VideoCallActivity) : (BaseResBean) -> Unit {
    override fun invoke(it: BaseResBean) {
        activity.apply {
            // When mUserInfo is null the flag and view are left alone, but the event and toast
            // still fire.
            mUserInfo?.let {
                it.focusOn = 0
                mViewBind.frameView.userInfo = it
            }
            post(FollowUserEvent(FollowStatus.UNFOLLOWED.status))
            showToast(R.string.text_unfollowed)
        }
    }

}

/*
 * Marks the shown user as followed after a follow request succeeds. It refreshes the frame view,
 * posts a FOLLOWED event and shows a toast.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent

/**关注 已关注*/
class FollowSuccessHandler(private val activity: VideoCallActivity) : (BaseResBean) -> Unit {
    override fun invoke(it: BaseResBean) {
        activity.apply {
            // When mUserInfo is null the flag and view are left alone, but the event and toast
            // still fire.
            mUserInfo?.let {
                it.focusOn = 1
                mViewBind.frameView.userInfo = it
            }
            post(FollowUserEvent(FollowStatus.FOLLOWED.status))
            showToast(R.string.text_followed)
        }
    }

}

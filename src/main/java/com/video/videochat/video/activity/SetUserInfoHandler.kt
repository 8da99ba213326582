/*
 * Stores fetched user info on the activity and shows it in the frame view.
 */
package com.video.videochat.video.activity

import com.video.videochat.home.data.UserInfoBean

/**设置用户信息*/
class SetUserInfoHandler(private val activity: VideoCallActivity) : (UserInfoBean) -> Unit {
    override fun invoke(it: UserInfoBean) {
        // Setting mUserInfo gives the follow, unfollow and block handlers this object to change.
        activity.mUserInfo = it
        activity.mViewBind.frameView.userInfo = it
    }

}

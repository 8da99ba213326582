package com.video.videochat.video.activity

import com.video.videochat.home.data.UserInfoBean

/**设置用户信息*/
class SetUserInfoHandler(private val activity: VideoCallActivity) : (UserInfoBean) -> Unit {
    override fun invoke(it: UserInfoBean) {
        it.let { it1 ->
            activity.mUserInfo = it1
            // Keep the activity field and the frame view in step with the latest user info.
            activity.mViewBind.frameView.userInfo = it1
        }
    }

}

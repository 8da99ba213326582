/*
 * Caches the fetched user info on the chat activity, then calls initViewUi so it reads the new
 * value.
 */
package com.video.videochat.im.activity

import com.video.videochat.home.data.UserInfoBean

class CreateObserverUserInfoCallback(private val activity:ChatMessageActivity): Function1<UserInfoBean, Unit> {
    override fun invoke(it: UserInfoBean) {
        activity.mUserInfoBean = it
        activity. initViewUi()
    }

}

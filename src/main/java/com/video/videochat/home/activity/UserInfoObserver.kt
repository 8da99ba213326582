/*
 * Saves the received user info, then starts the free-video animation unless the pager is on the
 * video-matching tab.
 */
package com.video.videochat.home.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.data.UserInfoBean

class UserInfoObserver(private val activity: MainActivity) : (UserInfoBean) -> Unit {
    override fun invoke(it: UserInfoBean) {
        saveInfo(it)
        if (activity.mViewBind.viewPager.currentItem != HomeTabIndex.VIDEO_MATCHING.index) {
            activity.mViewBind.vipFreeVideo.startAnim()
        }
    }
}

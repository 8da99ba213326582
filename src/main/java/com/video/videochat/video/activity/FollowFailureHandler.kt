/*
 * Shows the server's error message as a toast when a follow request fails. No follow state
 * changes.
 */
package com.video.videochat.video.activity

import com.video.basemodel.network.AppException

/**关注 关注失败*/
class FollowFailureHandler(private val activity: VideoCallActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.showToast(it.errorMsg)
    }

}

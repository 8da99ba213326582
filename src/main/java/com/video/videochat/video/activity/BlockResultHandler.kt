/*
 * Flips the shown user's blacklist flag after a block or unblock request returns, showing a
 * block-success dialog or an unblock toast.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.dialog.ReportResultDialog

/** 屏蔽 / 移除屏蔽*/
class BlockResultHandler(private val activity: VideoCallActivity) : (BaseModel) -> Unit {
    override fun invoke(it: BaseModel) {
        activity.apply {
            // Only an inBlacklist of exactly 0 takes the block branch. A null mUserInfo goes to
            // the else branch, where the assignment does nothing but the toast still shows.
            if (mUserInfo?.inBlacklist == 0) {
                mUserInfo?.inBlacklist = 1

                // Each block creates a new dialog and stores it in the activity's
                // reportResultDialog field, replacing any earlier one.
                reportResultDialog = ReportResultDialog(this)
                reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)

            } else {
                mUserInfo?.inBlacklist = 0
                showToast(R.string.text_remove_blocked)
            }
        }
    }

}

/*
 * Toggles the cached user's blacklist state after a block request returns, then shows either a
 * block-success dialog or an unblock toast.
 */
package com.video.videochat.im.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.utils.ToastUtil

class CreateObserverBlockCallback(private val activity:ChatMessageActivity): Function1<BaseModel, Unit> {
    override fun invoke(it: BaseModel) {
        // The response body is never read. Only the cached inBlacklist value picks the branch: 0
        // goes to block, and any other value or a null user goes to unblock.
        if(activity. mUserInfoBean != null && activity. mUserInfoBean!!.inBlacklist == 0) {
            activity.  mUserInfoBean?.inBlacklist =1
            activity.  reportResultDialog = ReportResultDialog(activity)
            activity.  reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)
        }else{
            // If the user is null, the assignment is skipped but the toast still shows.
            activity.  mUserInfoBean?.inBlacklist =0
            ToastUtil.showToast(R.string.text_remove_blocked)
        }
    }

}

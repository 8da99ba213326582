/*
 * Reports the chat partner with the reason at the chosen index of the text_report_user_content
 * array, using type value 0.
 */
package com.video.videochat.im.activity

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog

/** A reason picked for reporting the chat partner, from either menu of the more button. */
class ReportUserContentListener(val activity: ChatMessageActivity) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The last position opens the custom reason dialog; with five entries, position 4 opens
        // it.
        if (position == activity.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            ReportEditContentDialog(activity, ReportUserEditContentListener(activity)).show()
        } else {
            activity.reportViewModel.report(
                UserConfig.getUserId(),
                activity.mUserInfoBean?.userId, 0,
                activity.resources.getStringArray(R.array.text_report_user_content)[position],
            )
        }
    }
}

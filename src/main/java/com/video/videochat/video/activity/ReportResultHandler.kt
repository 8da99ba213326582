/*
 * Shows a report-success dialog after a report request succeeds. The response content is not read.
 */
package com.video.videochat.video.activity

import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.dialog.ReportResultDialog

/** 举报*/
class ReportResultHandler(private val activity: VideoCallActivity) : (ReportResBean) -> Unit {
    override fun invoke(it: ReportResBean) {
        activity.apply {
            reportResultDialog = ReportResultDialog(this)
            // The new dialog replaces any earlier reportResultDialog, including one left by a
            // block.
            reportResultDialog!!.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
        }
    }

}

/*
 * Shows a report-success result dialog on the chat activity when a report response arrives; the
 * response content is not read.
 */
package com.video.videochat.im.activity

import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.dialog.ReportResultDialog

class CreateObserverReportCallback(private val activity:ChatMessageActivity): Function1<ReportResBean, Unit> {
    override fun invoke(it: ReportResBean) {
        // Each call builds a new dialog and replaces the activity's previous reference.
        activity.  reportResultDialog = ReportResultDialog(activity)
        activity.  reportResultDialog!!.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
    }

}

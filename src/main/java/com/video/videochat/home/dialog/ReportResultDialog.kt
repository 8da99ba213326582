/*
 * Bottom dialog that reports the outcome of a report, block or removal action. initView inflates
 * the layout and starts a CountDownTimerUtils bound to this dialog. setResultAndShow fills the
 * title and body from a RESULT value and shows the dialog, so initView must have run first.
 * destroy stops the timer.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.basemodel.base.appContext
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogReportResultLayoutBinding
import com.video.videochat.utils.CountDownTimerUtils

/**
 * 举报结果反馈
 */
class ReportResultDialog(context: Context) : BaseDialog(context) {
    private var timer: CountDownTimerUtils? = null
    private lateinit var viewBinding: DialogReportResultLayoutBinding
    override fun initView() {
        viewBinding = DialogReportResultLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)
        timer = CountDownTimerUtils(this).apply { start() }
    }

    fun setResultAndShow(result: RESULT) {
        viewBinding.reportTitle.text = result.title
        viewBinding.reportContent.text = result.reportContent
        this.show()
    }

    /**
     * Cancels the timer and drops it, so repeat calls do nothing.
     */
    fun destroy() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun gravity(): Int {
        return BOTTOM
    }

    /**
     * The texts are read from appContext resources when the enum is first used, so they keep the
     * language that was active at that moment.
     */
    enum class RESULT(var title: String, var reportContent: String) {
        REPORT_SUCCESS(
            appContext.resources.getString(R.string.text_report_success),
            appContext.resources.getString(R.string.text_report_success_content),
        ),
        BLOCK_SUCCESS(
            appContext.resources.getString(R.string.text_block_success),
            appContext.resources.getString(R.string.text_block_success_content),
        ),
        CONTENT_REMOVE(
            appContext.resources.getString(R.string.text_content_remove),
            appContext.resources.getString(R.string.text_block_content_remove),
        )
    }

}

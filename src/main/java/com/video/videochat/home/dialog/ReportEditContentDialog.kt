/*
 * Collects a free-text report reason in a centered, full-width dialog and passes it to onSubmit
 * only when the trimmed text is not empty.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog

/** A free-text report reason; [onSubmit] gets the text once it is not blank. */
class ReportEditContentDialog(context: Context, private val onSubmit: (text: String) -> Unit) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_report_edit_content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_text_input).text.toString().trim()
            // Blank or whitespace-only input keeps the dialog open and calls nothing; the text
            // passed on is trimmed.
            if (text.isNotEmpty()) {
                dismiss()
                onSubmit(text)
            }
        }
    }

    override fun gravity(): Int = CENTER_FULL_WIDTH
}

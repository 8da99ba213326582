/*
 * Fills one text view with six hint strings joined by line breaks, in list order, and dismisses on
 * confirm. Adding a hint means adding its resource to the list.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog

/** Explains intimacy: how it builds up and what it unlocks. */
class IntimacyDialog(context: Context) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_intimacy_layout)
        // The strings are resolved with the dialog's context, so they follow its locale.
        findViewById<TextView>(R.id.tv_tips_desc).text = listOf(
            R.string.text_intimacy_dialog_hint1, R.string.text_intimacy_dialog_hint2,
            R.string.text_intimacy_dialog_hint3, R.string.text_intimacy_dialog_hint4,
            R.string.text_intimacy_dialog_hint5, R.string.text_intimacy_dialog_hint6
        ).joinToString("\n") { context.getString(it) }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    override fun gravity(): Int = CENTER_FULL_WIDTH
}

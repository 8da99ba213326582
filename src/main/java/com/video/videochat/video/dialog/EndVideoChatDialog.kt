/*
 * Confirmation dialog shown before a call ends: cancel only closes it, and confirm closes it and
 * then runs the caller's callback.
 */
package com.video.videochat.video.dialog

import android.content.Context
import android.view.View
import com.video.videochat.R
import com.video.videochat.base.BaseDialog

/**
 * Asks before the call is ended; confirm runs onConfirm.
 */
class EndVideoChatDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_exit_video_chat_layout)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Dismiss runs before onConfirm, so the callback never finds this dialog still open.
            dismiss()
            onConfirm()
        }
    }
}

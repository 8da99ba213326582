/*
 * Builds a two-button confirmation dialog whose message and confirm action are set by chained
 * calls before show.
 */
package com.video.videochat.setting.activity

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.video.videochat.R

/**
 * Asks before an entry leaves the block list; the confirm action runs the removal.
 */
class BlockDialog {

    class Build(private val activity: Activity) {
        private var title: String? = null
        private var confirmAction: () -> Unit = {}

        fun setTitle(title: String): Build = apply { this.title = title }

        fun setConfirmClickAction(action: () -> Unit): Build = apply { confirmAction = action }

        /**
         * Each call builds and shows a new dialog; without setTitle the message is null, and
         * cancel only dismisses.
         */
        fun show(): AlertDialog = AlertDialog.Builder(activity)
            .setMessage(title)
            .setNegativeButton(R.string.text_cancel, null)
            .setPositiveButton(R.string.text_confirm) { _, _ -> confirmAction() }
            .show()
    }
}

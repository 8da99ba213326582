/*
 * Closes a dialog through a CountDownTimer subclass; nothing happens until the caller starts it.
 */
package com.video.videochat.utils

import android.app.Dialog
import android.os.CountDownTimer

/**
 * Closes [dialog] once [millisInFuture] milliseconds have passed.
 */
class CountDownTimerUtils(
    private val dialog: Dialog,
    millisInFuture: Long = 3_000L
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // The check skips a dialog that is already closed.
        if (dialog.isShowing) dialog.dismiss()
    }
}

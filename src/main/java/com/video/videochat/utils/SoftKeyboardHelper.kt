package com.video.videochat.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over [activity], with its height in pixels.
 */
class SoftKeyboardHelper(private val activity: Activity) {

    interface SoftKeyboardListener {
        fun onSoftKeyboardShow(softKeyboardHeight: Int)
        fun onSoftKeyboardHide(softKeyboardHeight: Int)
    }

    private var mKeyboardHeight = 0

    fun setKeyboardListener(view: View, listener: SoftKeyboardListener) {
        view.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            val screenHeight = activity.window.decorView.rootView.height
            val height = screenHeight - frame.bottom
            // Less than a sixth of the screen is a navigation bar, not a keyboard.
            val shown = height > screenHeight / 6
            if (shown && height != mKeyboardHeight) {
                mKeyboardHeight = height
                listener.onSoftKeyboardShow(height)
            } else if (!shown && mKeyboardHeight != 0) {
                val old = mKeyboardHeight
                mKeyboardHeight = 0
                listener.onSoftKeyboardHide(old)
            }
        })
    }
}

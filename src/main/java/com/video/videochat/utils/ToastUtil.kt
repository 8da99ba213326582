/*
 * Text goes through a Handler bound to the main looper. The resource overload resolves its string
 * with the app context before the same empty check.
 */
package com.video.videochat.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.video.basemodel.base.appContext

/** Short toasts, shown on the main thread whichever thread asks. */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(@StringRes resId: Int) {
        showToast(appContext.getString(resId))
    }
}

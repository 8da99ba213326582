package com.video.videochat.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.video.videochat.R

/**
 * A spinner over the screen while a request runs; it cannot be cancelled by touch.
 */
class LoadingDialog(activity: Activity) : Dialog(activity, R.style.dialogTheme) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

package com.video.videochat.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.video.videochat.R

/**
 * Base of the app's dialogs. [initView] runs in the constructor, so the views exist as soon as the
 * dialog is built; [gravity] places the window when it is shown.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.dialogTheme) {

    val mContext: Context = context

    init {
        initView()
    }

    abstract fun initView()

    /** Where the window sits: [CENTER], [CENTER_FULL_WIDTH] or [BOTTOM]. */
    open fun gravity(): Int = CENTER

    override fun show() {
        super.show()
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            when (gravity()) {
                BOTTOM -> {
                    window.setGravity(Gravity.BOTTOM)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                CENTER_FULL_WIDTH -> {
                    window.setGravity(Gravity.CENTER)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                else -> window.setGravity(Gravity.CENTER)
            }
        }
    }

    companion object {
        const val CENTER = 1
        const val CENTER_FULL_WIDTH = 2
        const val BOTTOM = 3
    }
}

/*
 * A dialog showing a blurred preview and the unlock price. Tapping unlock closes it and then runs
 * onUnlock. The close button only dismisses it.
 */
package com.video.videochat.im.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.ext.getBitmapAndBlur

/** Asks to unlock a private photo or video at its price; [onUnlock] pays. */
class UnlockPicOrVideosDialog(context: Activity, private val onUnlock: () -> Unit) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_unlock_pic_or_videos)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_unlock).setOnClickListener {
            // The dialog is dismissed before onUnlock runs, so the payment callback starts with
            // the dialog already closed.
            dismiss()
            onUnlock()
        }
    }

    fun setData(picUrl: String?, price: Int) {
        // The preview is loaded blurred, so the locked media cannot be seen before it is paid for.
        findViewById<ImageView>(R.id.iv_pic).getBitmapAndBlur(picUrl)
        findViewById<TextView>(R.id.tv_pic_price).text = price.toString()
    }

    /**
     * Centered and full width.
     */
    override fun gravity(): Int = CENTER_FULL_WIDTH
}

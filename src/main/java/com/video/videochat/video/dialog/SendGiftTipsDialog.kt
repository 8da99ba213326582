/*
 * Dialog that suggests a gift for the call's peer. show fills in the peer's nickname and avatar
 * from userInfo. The send button closes the dialog and then runs onSend, while the close button
 * only dismisses it and runs nothing.
 */
package com.video.videochat.video.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.ext.loadCircleImage

/**
 * Suggests a gift for the call's peer; the button runs onSend.
 */
class SendGiftTipsDialog(
    activity: Activity,
    private val userInfo: UserInfoBean,
    private val onSend: () -> Unit
) : BaseDialog(activity) {

    override fun initView() {
        setContentView(R.layout.dialog_send_gift_tips_layout)
        // Dismissal comes first, so whatever onSend opens never sits under this dialog.
        findViewById<View>(R.id.tv_send_gift).setOnClickListener {
            dismiss()
            onSend()
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun show() {
        // Name and avatar are filled in on each show, just before the dialog appears.
        findViewById<TextView>(R.id.tv_nick_name).text = userInfo.nickname
        findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(userInfo.avatarUrl)
        super.show()
    }
}

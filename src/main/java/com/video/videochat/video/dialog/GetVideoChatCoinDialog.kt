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
 * The balance cannot pay the next minute: get coins (onRecharge) or close it (onDismiss, also on
 * back); a dismiss by the call screen itself runs neither.
 */
class GetVideoChatCoinDialog(
    activity: Activity,
    private val userInfo: UserInfoBean,
    private val onRecharge: () -> Unit,
    private val onDismiss: () -> Unit
) : BaseDialog(activity) {

    override fun initView() {
        setContentView(R.layout.dialog_get_video_chat_coin_layout)
        findViewById<View>(R.id.tv_get_it_now).setOnClickListener {
            dismiss()
            onRecharge()
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
            onDismiss()
        }
        setOnCancelListener { onDismiss() }
    }

    override fun show() {
        findViewById<TextView>(R.id.tv_nick_name).text = userInfo.nickname
        findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(userInfo.avatarUrl)
        super.show()
    }
}

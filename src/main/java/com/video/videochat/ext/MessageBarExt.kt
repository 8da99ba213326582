package com.video.videochat.ext

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean

/** True when an incoming text is to be machine-translated: translation is on and it has none yet. */
fun MsgItemBean.isTranslate(): Boolean =
    AppConfigData.isOpenTranslation() == 1 && !content.isNullOrEmpty() && translateText.isNullOrEmpty()

/** An in-app bar for a new chat message; a tap opens the chat with [senderId]. */
fun Activity.messageSnackBar(anchor: View, nickName: String, content: String, avatarUrl: String, senderId: String) {
    val view = LayoutInflater.from(this).inflate(R.layout.snackbar_message, null)
    view.findViewById<ImageView>(R.id.iv_msg_avatar).loadCircleImage(avatarUrl)
    view.findViewById<TextView>(R.id.tv_nick_name).text = nickName
    view.findViewById<TextView>(R.id.tv_msg_tips).text = content
    val bar = customSnackBar(anchor, view)
    view.setOnClickListener {
        ChatMessageActivity.startActivity(this, senderId)
        bar.dismiss()
    }
    bar.show()
}

/** An in-app bar for a gift broadcast. */
fun Activity.onGiftSnackBar(anchor: View, msg: MsgItemBean) {
    val view = LayoutInflater.from(this).inflate(R.layout.snackbar_gift, null)
    view.findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(msg.senderAvatarUrl)
    view.findViewById<TextView>(R.id.tv_nick_name).text = msg.senderNickName
    view.findViewById<TextView>(R.id.tv_gift_name).text = msg.content
    customSnackBar(anchor, view).show()
}

/** An in-app bar for a ranking broadcast, over this view. */
fun View.onRankingSnackBar(msg: MsgItemBean) {
    val view = LayoutInflater.from(context).inflate(R.layout.snackbar_rank, null)
    view.findViewById<ImageView>(R.id.iv_ranking_logo).loadCircleImage(msg.senderAvatarUrl)
    view.findViewById<TextView>(R.id.tv_nick_name).text = msg.senderNickName
    view.findViewById<TextView>(R.id.tv_ranking_index).text = msg.content
    customSnackBar(this, view).show()
}

private fun customSnackBar(anchor: View, content: View): Snackbar {
    val bar = Snackbar.make(anchor, "", Snackbar.LENGTH_LONG)
    val layout = bar.view as ViewGroup
    layout.setBackgroundColor(Color.TRANSPARENT)
    layout.removeAllViews()
    layout.addView(content)
    return bar
}

/*
 * Shows the notice account's system messages. Opening the screen clears the unread count for that
 * session and loads its message history. Each message becomes a MessageNotificationModel whose
 * fields come from the remote extension plus the message's own content and time.
 * NotificationItemClickListener handles taps on a row.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.MessageNotificationConstant
import com.video.videochat.databinding.ActivityNotificationListBinding
import com.video.videochat.im.model.MessageNotificationModel
import com.video.videochat.utils.TimeUtils

/**
 * The system notifications: the messages of the notice account, newest first. A row whose
 * remote extension names an action opens it (NotificationItemClickListener).
 */
class NotificationActivity : BaseActivity<BaseViewModel, ActivityNotificationListBinding>() {

    companion object {
        /**
         * Starts the screen with no extras; it always loads the same notice session.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleLayout.setTitle(R.string.text_notification)
        mViewBind.titleLayout.onBackListener { finish() }
        // Uses one row layout that binds the title, content and formatted time. Tapping anywhere
        // in ll_item is handed to NotificationItemClickListener.
        mViewBind.rlvNotificationList.linear().setup {
            addType<MessageNotificationModel>(R.layout.item_notification_list_one)
            onBind {
                val model = getModel<MessageNotificationModel>()
                findView<TextView>(R.id.tv_notification_title).text = model.title
                findView<TextView>(R.id.tv_notification_content).text = model.content
                findView<TextView>(R.id.tv_notification_time).text = TimeUtils.dateFormat(model.time)
            }
            onClick(R.id.ll_item, block = NotificationItemClickListener(this@NotificationActivity))
        }
    }

    override fun initData() {
        // The unread count is cleared as soon as the screen loads, before the history query
        // returns.
        NIMClient.getService(MsgService::class.java).clearUnreadCount(AppConstant.NOTICE_ID, SessionTypeEnum.P2P)
        // The anchor is an empty message stamped with the current time, and the query goes toward
        // older messages, so it asks for at most 100 messages sent before the screen opened.
        NIMClient.getService(MsgService::class.java).queryMessageListEx(
            MessageBuilder.createEmptyMessage(AppConstant.NOTICE_ID, SessionTypeEnum.P2P, System.currentTimeMillis()),
            QueryDirectionEnum.QUERY_OLD, 100, false
        ).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
            // The result code is not checked. A null result sets the list models to null, which
            // leaves the list empty.
            override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                mViewBind.rlvNotificationList.models = result?.map { message ->
                    val ext = message.remoteExtension ?: emptyMap()
                    MessageNotificationModel().apply {
                        wangyiMsgType = ext[MessageNotificationConstant.NOTIFICATION_WANGYI_MSG]?.toString()
                        // action and redirectDetail keep the extension's raw values, while the
                        // title and message type are turned into strings.
                        action = ext["action"]
                        redirectDetail = ext["redirectDetail"]
                        title = ext["title"]?.toString()
                        content = message.content
                        time = message.time
                    }
                }
            }
        })
    }
}

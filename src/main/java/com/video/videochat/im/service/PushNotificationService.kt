package com.video.videochat.im.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.PushNotificationHelper

/** Posts the notification of a chat message that arrived while the app was in the background (below Android 12). */
class PushNotificationService : Service() {

    companion object {
        fun startService(context: Context, msg: MsgItemBean) {
            context.startService(Intent(context, PushNotificationService::class.java).putExtra("msgItem", msg))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (intent?.getSerializableExtra("msgItem") as MsgItemBean?)?.let {
            PushNotificationHelper.addNotification(it)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

package com.video.videochat.im.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.PushNotificationHelper

/** Posts the notification of a chat message that arrived while the app was in the background (Android 12 and later). */
class PushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val msgItem = MsgItemBean().apply {
            senderId = inputData.getString("senderId")
            receiveAvatarUrl = inputData.getString("avatar_url")
            nickName = inputData.getString("nickname")
            content = inputData.getString("content")
        }
        PushNotificationHelper.addNotification(msgItem)
        return Result.success()
    }
}

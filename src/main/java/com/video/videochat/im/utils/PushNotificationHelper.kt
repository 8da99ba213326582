/*
 * Shows a chat notification for an incoming message that opens the chat screen for the sender when
 * tapped. addNotification builds the tap PendingIntent, loads the avatar bitmap on an IO thread
 * and then hands it to sendNotification. sendNotification uses the platform builder with a channel
 * on Android O and later, and the compat builder before that. The object shares two pieces of
 * state: a lazily fetched NotificationManager, which creates the channel the first time it is
 * fetched, and the last notification it built.
 */
package com.video.videochat.im.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.video.videochat.App
import com.video.videochat.R
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.ImageLoader

object PushNotificationHelper {
    private var mManager: NotificationManager? = null

    private var notification: Notification? = null
    /**
     * Fetched from the application context on first use and reused afterwards; the chat channel
     * that the notifications name is created with it.
     */
    private fun getManager(): NotificationManager? {
        if (null == mManager) {
            mManager = App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mManager?.createNotificationChannel(NotificationChannel("com.kkpro.livechat.push_message", "Message Notice", NotificationManager.IMPORTANCE_HIGH))
            }
        }
        return mManager
    }


    /**
     * From Android O on, a notification must name a channel: the chat channel that getManager
     * creates.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getAndroidChannelNotification(
        channelId: String, title: String?, content: String?, bitmap: Bitmap?
    ): Notification.Builder {
        return Notification.Builder(App.context, "com.kkpro.livechat.push_message")
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(bitmap)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(Color.parseColor("#2FFDA7"))
    }

    /**
     * Used below Android O, where NotificationCompat ignores the channel id; it sets the same
     * title, text, icons, visibility and accent color as the platform builder.
     */
    fun getNotification25(
        channelId: String, title: String?, content: String?, bitmap: Bitmap?
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(App.context, "com.kkpro.livechat.push_message")
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(bitmap)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(Color.parseColor("#2FFDA7"))
    }

    fun sendNotification(
        channelId: String,
        title: String?,
        content: String?,
        bitmap: Bitmap?,
        intent: PendingIntent?
    ) {

        // No notification is posted without a large icon, which is why addNotification falls back
        // to the launcher icon.
        if (bitmap == null) {
            return
        }
        var notifyId = 10001
        // A numeric channel id becomes the notification id, so "4711" posts as 4711 and replaces
        // an earlier notification from the same sender; every non-numeric id falls back to 10001,
        // so all such senders share that slot.
        notifyId = try {
            channelId.toInt()
        } catch (e: Exception) {
            10001
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = getAndroidChannelNotification(channelId, title, content, bitmap)
                .setContentIntent(intent).build()
            // Assigning instead of OR-ing makes auto-cancel the only flag, so tapping the
            // notification dismisses it.
            notification?.flags = Notification.FLAG_AUTO_CANCEL
            // getManager runs after the build, and its first call creates the channel before
            // notify posts to it.
            getManager()?.notify(notifyId, notification)
        } else {
            notification = getNotification25(channelId, title, content, bitmap)
                .setContentIntent(intent).build()
            notification?.flags = Notification.FLAG_AUTO_CANCEL
            getManager()?.notify(notifyId, notification)
        }
    }

    fun addNotification(msgItem: MsgItemBean) {
        val startIntent = Intent(App.context, ChatMessageActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startIntent.putExtra("anchor_id", msgItem.senderId)
        // FLAG_IMMUTABLE exists from API 23 on and must be declared on Android 12 and later;
        // UPDATE_CURRENT refreshes the anchor_id extra of an existing PendingIntent that has the
        // same request code.
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code keeps PendingIntents of different senders apart: sender "52" gets code
        // 52. Non-numeric ids all share 10001, so a newer message from such a sender rewrites the
        // extra that older notifications under that code open.
        var requestCode = 10001
        try {
            val senderId = msgItem.senderId
            if (senderId != null) {
                requestCode = senderId.toInt()
            }
        }catch (e:Exception){
            // non-numeric sender id keeps the default request code
        }
        val resultPendingIntent = PendingIntent.getActivity(
            App.context, requestCode, startIntent, flag
        )

        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap?>() {
            override fun doInBackground(): Bitmap? {
                val bitmap = if (StringUtils.isEmpty(msgItem.receiveAvatarUrl)) {
                    ImageUtils.getBitmap(R.mipmap.ic_launcher_round)
                } else {
                    ImageLoader.getLocalOrNetBitmap(msgItem.receiveAvatarUrl)
                }
                // An empty avatar url and a failed load both end with the launcher icon; onSuccess
                // then runs on the main thread and posts the notification.
                return bitmap ?: ImageUtils.getBitmap(R.mipmap.ic_launcher_round)
            }

            override fun onSuccess(result: Bitmap?) {
                if (result != null) {
                    // A null senderId, as a non-numeric one, posts under the shared id 10001.
                    sendNotification(
                        msgItem.senderId.orEmpty(),
                        msgItem.nickName,
                        msgItem.content,
                        result,
                        resultPendingIntent
                    )
                }
            }
        })
    }

}

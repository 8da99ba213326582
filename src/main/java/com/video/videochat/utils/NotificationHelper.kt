/*
 * Shows a high-importance incoming-video-call notification for a message item and removes it 55
 * seconds later. All work runs on a background pool: it builds a tap intent to MainActivity that
 * carries the item, picks a large icon, makes sure the channel exists, and then posts the
 * notification with the item's userid as its id. On API 33 and up, the notification is posted only
 * after XXPermissions reports that POST_NOTIFICATIONS is granted. Below that, it is posted
 * directly. A null item or a null userid posts nothing.
 */
package com.video.videochat.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.videochat.R
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.im.bean.MsgItemBean

object NotificationHelper {

    fun notifyBackGroundForVideo(context: Context, msgItem: MsgItemBean?) {
        if (msgItem != null) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // Each task runs on a single shared thread; without a permission request it sleeps
            // 55 s there, so a later notification waits behind an earlier one.
            ThreadUtils.getSinglePool()
                .execute {
                    try {
                        // NEW_TASK is required when the context may not be an activity.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("msgItem", msgItem)
                        intent.putExtra("zegoVideo", "zegoVideo")

                        // Request code 0 and FLAG_UPDATE_CURRENT make every call reuse one
                        // PendingIntent and overwrite its extras. Because of that, an older
                        // notification that is still shown opens with the newest msgItem.
                        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                            context, 0, intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        // A blank anchorAvatarUrl makes this thread download receiveAvatarUrl; a
                        // non-blank one uses the launcher icon. A failed download gives null, and
                        // the notification then has no large icon.
                        val bitmap = if (msgItem.anchorAvatarUrl.isNullOrBlank()) {
                            ImageLoader.getLocalOrNetBitmap(msgItem.receiveAvatarUrl)
                        } else {
                            ImageUtils.getBitmap(R.mipmap.ic_launcher)
                        }

                        // Creating a channel with an existing id keeps the user's changed
                        // settings, so repeating this on every call is allowed.
                        // NotificationChannel needs API 26.
                        val channel = NotificationChannel("com.kkpro.livechat.push_message", "Message Notice", NotificationManager.IMPORTANCE_HIGH)
                        notificationManagerCompat.createNotificationChannel(channel)
                        val builder = Notification.Builder(context, channel.id)
                            .setSmallIcon(R.drawable.icon_notification)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setContentTitle(msgItem.receiveNickName)
                            .setLargeIcon(bitmap)
                            .setContentText(context.getString(R.string.text_incoming_video_call))
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setContentIntent(pendingIntent)
                        val notification = builder.build()
                        // Assigning, not OR-ing, replaces whatever flags build() set and leaves
                        // only auto-cancel, so a tap dismisses the notification.
                        notification.flags = Notification.FLAG_AUTO_CANCEL

                        // Example: userid "1024" becomes notification id 1024, and a later call
                        // for the same user replaces that notification. A non-numeric userid makes
                        // toInt throw, and nothing is posted.
                        msgItem.userid?.let {

                            // S_V2 is API 32, so this branch covers API 33 and up, where
                            // POST_NOTIFICATIONS is a runtime permission. A denied request posts
                            // nothing.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                XXPermissions.with(context)
                                    .permission(Permission.POST_NOTIFICATIONS)
                                    .interceptor(PermissionInterceptorImpl())
                                    .request { _, allGranted ->

                                        if (allGranted) {
                                            notificationManagerCompat.notify(it.toInt(), notification)
                                            // A granted request answers on the main thread, which
                                            // must not sleep: the cancel comes 55 s later.
                                            ThreadUtils.runOnUiThreadDelayed({ notificationManagerCompat.cancel(it.toInt()) }, 55 * 1000)
                                        }
                                    }
                            } else {
                                notificationManagerCompat.notify(it.toInt(), notification)
                                Thread.sleep(55 * 1000)
                                // Cancelling by the same id does nothing if a tap already
                                // auto-cancelled the notification.
                                notificationManagerCompat.cancel(it.toInt())
                            }
                        }
                    } catch (e: Exception) {
                        // Failures, including a failed download, are only printed, and the caller
                        // is never told.
                        e.printStackTrace()
                    }
                }
        }
    }


}

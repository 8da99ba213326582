/*
 * Drives the app into the background and then feeds it one incoming event, either through
 * NimStandIn or by calling PushNotificationHelper directly. It then checks the single notification
 * that the NotificationManager shadow holds. Each test first calls mainInTheBackground, which
 * resets NimStandIn, logs a new visitor in through TestServer, runs the startup initializers and
 * stops MainActivity. postedNotification then polls the main looper until something is posted.
 * Each notification's content PendingIntent is unwrapped through its shadow to see which screen it
 * opens and with which extras, and every test destroys its MainActivity at the end.
 */
package com.video.videochat

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.startup.InitializationProvider
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.PushNotificationHelper
import com.video.videochat.video.VideoDialEntry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer
import java.time.Duration

/**
 * Notifications while the app is in the background: a chat message (Main → PushWorker →
 * PushNotificationHelper) opens the chat, an anchor's call (VideoDialEntry → NotificationHelper) rings.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new visitor logged in, Main started and then left for another app. */
    private fun mainInTheBackground(): ActivityController<MainActivity> {
        // NimStandIn keeps state across tests in the same JVM, so it is cleared before the login
        // registers anything new with it.
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        // Runs the androidx startup provider under the app's authority, so the initializers
        // declared for it run as they do at app start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.video.videochat.androidx-startup")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Pausing and stopping the only started activity is what moves the app into the
        // background.
        main.pause().stop()
        // Runs main-looper work due within the next second, so anything the stop posted has run
        // before the foreground flag is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(KtxAppLifeObserver.mAppForeground)
        return main
    }

    /**
     * single() fails if more than one notification was posted, so each test must cause exactly
     * one.
     */
    private fun postedNotification(): Notification {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Posting can follow a server answer, so the looper is run until the list is non-empty
        // rather than read once.
        TestServer.waitUntil { manager.allNotifications.isNotEmpty() }
        return manager.allNotifications.single()
    }

    @Test
    fun aChatMessageInTheBackgroundPostsANotificationThatOpensTheChat() {
        val main = mainInTheBackground()
        // A P2P text message from account 10007 to the logged-in user, which the app must turn
        // into a notification while backgrounded.
        NimStandIn.get().receive("10007", MessageBuilder.createTextMessage(UserConfig.userId, SessionTypeEnum.P2P, "Hi there"))

        val notification = postedNotification()
        assertEquals("Emma", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hi there", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent wrapped by the content PendingIntent, that is, what a tap on
        // the notification would start.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatMessageActivity::class.java.name, opens.component!!.className)
        assertEquals("10007", opens.getStringExtra(ChatMessageActivity.ANCHOR_ID))
        main.destroy()
    }

    @Test
    fun aMessageWithoutItsSenderStillPostsItsNotification() {
        val main = mainInTheBackground()
        // A MsgItemBean with only a nickname and content, no sender id, goes straight to the
        // helper and skipping the IM path.
        PushNotificationHelper.addNotification(MsgItemBean().apply { nickName = "Emma"; content = "Hi there" })
        assertEquals("Hi there", postedNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        main.destroy()
    }

    @Test
    fun anAnchorsCallInTheBackgroundPostsTheIncomingCallNotification() {
        val main = mainInTheBackground()
        // The incoming-call path is run with this static flag false, so no ongoing call is
        // assumed.
        VideoDialEntry.mVideoCalling = false
        // The call notification is posted with POST_NOTIFICATIONS granted in the shadow
        // application.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The server records the anchor's call first, so the record id sent below is one the
        // server knows.
        val record = BackendServer.backend!!.anchorCall("10003", UserConfig.userId!!)
        // The call payload as the app reads it from msgData; the keys, including recodeId, must
        // match what the app parses.
        val call = mapOf("recodeId" to record, "roomId" to "room-$record", "userId" to "10003", "userNickName" to "Ana", "videoPrice" to 40)
        NimStandIn.get().receiveNotification(CustomNotification().apply {
            sessionId = UserConfig.userId
            sessionType = SessionTypeEnum.P2P
            fromAccount = "10003"
            // The custom notification's content wraps the payload under msgTypeCode
            // CALL_VIDEO_MSG, which routes it to the incoming-call handling.
            content = JSONObject(mapOf("msgTypeCode" to VideoNotificationConstant.CALL_VIDEO_MSG, "msgData" to call)).toString()
        })

        val notification = postedNotification()
        assertEquals("Ana", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.text_incoming_video_call), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The MsgItemBean carried by the notification's intent must hold the same record id the
        // server returned, tying the tap back to this call.
        assertEquals(record, (opens.getSerializableExtra("msgItem") as MsgItemBean).recodeId)
        main.destroy()
    }
}

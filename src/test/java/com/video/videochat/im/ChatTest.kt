/*
 * Drives ChatMessageActivity under Robolectric. Each test logs in a new visitor through Main and
 * opens a chat with an anchor from MainActivity. It plays the anchor's side by feeding messages
 * into NimStandIn. Assertions read the chat's rows from the BRV models behind rlv_message_list,
 * then compare them with the messages tab's conversation rows and unread badge after the chat
 * closes. Main moves MainActivity through its lifecycle the way the system would, stopping it
 * under an opened screen and resuming it on close. The tab is therefore read in the state a
 * returning user would see.
 */
package com.video.videochat.im

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.drake.brv.utils.models
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.api.bean.EventBusVideoBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.HistoryMessageCallback
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.SendMessageUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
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
 * The chat with an anchor (ChatMessageActivity) opened from Main as the app does; the
 * anchor is played through the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * JUnit makes a new ChatTest instance for each test, so every test gets its own Main and
     * MainActivity controller.
     */
    private val app = Main()

    @Before
    fun logIn() = app.logIn()

    @After
    fun leave() = app.leave()

    /**
     * The text goes through the page's own send path, so sending finishes later and callers wait
     * on the rows.
     */
    private fun send(chat: ChatMessageActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_input_message).setText(text)
        chat.findViewById<View>(R.id.iv_send_message).performClick()
    }

    /**
     * Reads the adapter's models rather than the views, so rows not yet laid out still count; a
     * null model list reads as empty, and any model that is not a MsgItemBean makes the cast
     * throw.
     */
    private fun rows(chat: ChatMessageActivity) =
        chat.findViewById<RecyclerView>(R.id.rlv_message_list).models.orEmpty().map { it as MsgItemBean }

    /**
     * The !! fails the test if the row at index has no view holder yet.
     */
    private fun rowView(chat: ChatMessageActivity, index: Int, id: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame lays out the new rows
        return chat.findViewById<RecyclerView>(R.id.rlv_message_list).findViewHolderForAdapterPosition(index)!!.itemView.findViewById(id)
    }

    /**
     * Pairs each row's text with its send status, for example hello with success.value once the
     * send is confirmed.
     */
    private fun sent(chat: ChatMessageActivity) = rows(chat).map { it.content to it.sentStatus }

    @Test
    fun aSentTextIsInTheHistoryAndTheConversationList() {
        val chat = app.openChat("10001")
        send(chat.get(), "hello Mia")
        TestServer.waitUntil { sent(chat.get()) == listOf("hello Mia" to MsgStatusEnum.success.value) }
        app.close(chat)
        // After the chat closes, the messages tab shows the sent text as the conversation's last
        // message.
        assertEquals(listOf("hello Mia"), app.conversations().map { it.second })

        val again = app.openChat("10001")
        // The second chat page starts fresh, so the wait lets it load the earlier message before
        // comparing.
        TestServer.waitUntil { rows(again.get()).isNotEmpty() }
        assertEquals(listOf("hello Mia" to MsgStatusEnum.success.value), sent(again.get()))
    }

    @Test
    fun aReplyShowsLiveInTheOpenChatAndOneToTheClosedChatRaisesTheBadge() {
        val chat = app.openChat("10001")
        send(chat.get(), "hello")
        // Waiting for the user's own message to go out makes the anchor's reply land after it, at
        // index 1.
        TestServer.waitUntil { rows(chat.get()).singleOrNull()?.sentStatus == MsgStatusEnum.success.value }
        app.anchorSays("10001", "hi, I am Mia")
        assertEquals(listOf(ImMessageType.UserText, ImMessageType.AnchorText), rows(chat.get()).map { it.type })
        assertEquals("hi, I am Mia", rows(chat.get())[1].content)
        // its translation under it (the translation stand-in gives back the text itself)
        val translation = rowView(chat.get(), 1, R.id.tv_translation) as TextView
        assertEquals("hi, I am Mia" to View.VISIBLE, translation.text.toString() to translation.visibility)
        app.close(chat)
        // The badge stays hidden because the reply came in while its chat was open.
        assertEquals(View.GONE, app.badge().visibility)

        app.anchorSays("10001", "are you there?")
        // A message after the chat closed counts as unread, showing 1 on both the badge and the
        // conversation row.
        assertEquals(View.VISIBLE, app.badge().visibility)
        assertEquals("1", app.badge().text)
        assertEquals(listOf("1"), app.conversations().map { it.third })
    }

    @Test
    fun aMessageOverAMinuteAfterTheLastRowShowsItsTime() {
        val chat = app.openChat("10001")
        app.anchorSays("10001", "hi")
        // Moves the newest row's time two minutes back in place, so the next message comes more
        // than a minute after it.
        fun lastRowTwoMinutesOld() = rows(chat.get()).last().run { time -= 2 * 60_000 }

        lastRowTwoMinutesOld()
        send(chat.get(), "hello")
        TestServer.waitUntil { sent(chat.get()).last() == ("hello" to MsgStatusEnum.success.value) }
        lastRowTwoMinutesOld()
        app.anchorSays("10001", "are you there?")
        lastRowTwoMinutesOld()
        // a text sent from the video call
        SendMessageUtils(RuntimeEnvironment.getApplication()).sendTextMessage("10001", "on the call")
        TestServer.waitUntil { rows(chat.get()).size == 4 }
        // Sticky events stay on the default bus, so any EventBusVideoBean is removed before it can
        // reach a later test.
        EventBus.getDefault().removeStickyEvent(EventBusVideoBean::class.java)
        // The first row is skipped; each of the other three came two minutes after the row before
        // it.
        assertEquals(listOf(true, true, true), rows(chat.get()).drop(1).map { it.showTime })
    }

    @Test
    fun aFailedQueryOfOlderMessagesLeavesTheChatAsItWas() {
        val chat = app.openChat("10001")
        app.anchorSays("10001", "hi")
        // the query brings no list, only its error code
        HistoryMessageCallback(2, chat.get()).onResult(408, null, null)
        assertEquals(listOf("hi"), rows(chat.get()).map { it.content })
    }

    @Test
    fun aTextWithoutCoinsOrFreeMessagesMeetsThePayGate() {
        // The wallet is emptied and this anchor's chat count is set to 3 on the server before the
        // chat opens.
        BackendServer.backend!!.user(UserConfig.userId)!!.apply {
            coins = 0
            chatCount["10001"] = 3
        }
        val chat = app.openChat("10001")
        send(chat.get(), "hello")
        TestServer.waitUntil { rows(chat.get()).isNotEmpty() }
        // The message is still shown but marked failed, and its row shows the error area.
        assertEquals(listOf("hello" to MsgStatusEnum.fail.value), sent(chat.get()))
        assertEquals(View.VISIBLE, rowView(chat.get(), 0, R.id.ll_message_error).visibility)

        // The coin link in the failed row must start CoinVipGiftActivity with the coin type in its
        // type extra.
        rowView(chat.get(), 0, R.id.tv_coin_pay).performClick()
        val pay = shadowOf(chat.get()).nextStartedActivity
        assertEquals(CoinVipGiftActivity::class.java.name, pay.component!!.className)
        assertEquals(CoinVipGiftType.COIN.value, pay.getIntExtra("type", -1))
        app.close(chat)
        // A message stopped at the pay gate leaves no conversation on the messages tab.
        assertEquals(emptyList<Any>(), app.conversations())
    }

    @Test
    fun aTextTheImFailedToSendIsResent() {
        val chat = app.openChat("10001")
        NimStandIn.get().logout()
        send(chat.get(), "hello")
        TestServer.waitUntil { sent(chat.get()) == listOf("hello" to MsgStatusEnum.fail.value) }
        assertEquals(View.VISIBLE, rowView(chat.get(), 0, R.id.iv_message_fail).visibility)

        NimStandIn.get().login(LoginInfo(UserConfig.userId, "im-${UserConfig.userId}"))
        // After logging back in, tapping the fail icon resends the same row, which must then reach
        // success.
        rowView(chat.get(), 0, R.id.iv_message_fail).performClick()
        TestServer.waitUntil { sent(chat.get()) == listOf("hello" to MsgStatusEnum.success.value) }
        app.close(chat)
        assertEquals(listOf("hello"), app.conversations().map { it.second })
    }
}

/**
 * The app after a new visitor's login: MainActivity on the messages tab, from which the tests open
 * the screens it starts, and the other party's messages through the IM stand-in.
 */
class Main {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by logIn; every other method needs logIn to have run first, or reading it throws.
     */
    lateinit var main: ActivityController<MainActivity>

    fun logIn() {
        NimStandIn.reset()
        // Sets up the androidx-startup provider under its authority so its initializers have run
        // before login.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.video.videochat.androidx-startup")
        TestServer.loginNewVisitor()
        // MainActivity is built from the intent that login started, so it gets the same extras.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        // tab_4 is the tab that badge and conversations read from.
        main.get().findViewById<View>(R.id.tab_4).performClick()
        TestServer.waitUntil { true }
    }

    /** Main goes, so that it hears no later test's events. */
    fun leave() {
        // Steps down only from the states MainActivity is in, since open and close may have left
        // it paused or stopped.
        if (main.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) main.pause()
        if (main.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) main.stop()
        main.destroy()
    }

    /** The screen Main started last, in front of Main. */
    fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        // Takes only the next started intent and fails if it is for another screen; no earlier
        // intents are skipped.
        val intent: Intent = shadowOf(context).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Main is paused and stopped first, as when a new screen covers it.
        main.pause().stop()
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun openChat(anchorId: String): ActivityController<ChatMessageActivity> {
        ChatMessageActivity.startActivity(main.get(), anchorId)
        // The chat is handed back only after it has set mUserInfoBean.
        return open(ChatMessageActivity::class.java).also { chat -> TestServer.waitUntil { chat.get().mUserInfoBean != null } }
    }

    fun close(screen: ActivityController<out Activity>) {
        // Keeps the system's order: the closing screen pauses, Main starts and resumes, then the
        // closing screen stops and is destroyed.
        screen.pause()
        main.start().resume()
        screen.stop().destroy()
        TestServer.waitUntil { true }
    }

    fun anchorSays(anchorId: String, text: String, ext: Map<String, Any>? = null) {
        // The message is built for the user's session and delivered as coming from anchorId; ext
        // becomes its remote extension and is null for plain text.
        val message = MessageBuilder.createTextMessage(UserConfig.userId, SessionTypeEnum.P2P, text)
        message.remoteExtension = ext
        NimStandIn.get().receive(anchorId, message)
        TestServer.waitUntil { true }
    }

    fun badge(): TextView = main.get().findViewById(R.id.tv_read_num)

    fun messageList(): RecyclerView = main.get().findViewById(R.id.rv_message_list)

    /** The messages tab's rows as shown: name, last message, unread count (empty when hidden). */
    fun conversations(): List<Triple<String, String, String>> {
        val list = messageList()
        // One Triple for each adapter item, or an empty list when there is no adapter; each item
        // must have a laid-out view holder, or the !! fails.
        return (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val num = row.findViewById<TextView>(R.id.tv_dialogue_num)
            Triple(
                row.findViewById<TextView>(R.id.tv_dialogue_name).text.toString(),
                row.findViewById<TextView>(R.id.tv_dialogue_content).text.toString(),
                if (num.visibility == View.VISIBLE) num.text.toString() else ""
            )
        }
    }
}

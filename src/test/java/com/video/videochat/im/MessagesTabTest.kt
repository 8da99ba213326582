/*
 * Checks the messages tab of MainActivity through the same Main driver the chat tests use. It
 * covers conversations built from messages fed into NimStandIn, the notice conversation that opens
 * NotificationActivity, and the user search. Each test opens the screen that a row or button
 * starts with app.open, which fails unless that screen is the one started. It closes that screen
 * with app.close so MainActivity resumes before the tab is read again.
 */
package com.video.videochat.im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.NotificationActivity
import com.video.videochat.im.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The messages tab: conversations with unread counts, the notices, the user search. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    /**
     * JUnit makes a new test instance for each test, so each gets its own Main, logged in before
     * the test and torn down after it.
     */
    private val app = Main()

    @Before
    fun logIn() = app.logIn()

    @After
    fun leave() = app.leave()

    /**
     * The !! fails the test if the row at index has no view holder.
     */
    private fun row(list: RecyclerView, index: Int, id: Int): View =
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(id)

    @Test
    fun aConversationShowsItsUnreadCountUntilItsChatIsOpened() {
        app.anchorSays("10001", "hi")
        // An image message from the same anchor follows the text, so the conversation shows
        // [Photo] as its last message with 2 unread.
        NimStandIn.get().receive("10001", MessageBuilder.createImageMessage(UserConfig.userId, SessionTypeEnum.P2P, File("photo.png"), "photo.png"))
        TestServer.waitUntil { true }
        assertEquals(listOf(Triple("Mia", "[Photo]", "2")), app.conversations())
        assertEquals("2", app.badge().text)

        // Tapping the row must start ChatMessageActivity for that anchor; opening and closing it
        // clears the unread count and hides the badge.
        row(app.messageList(), 0, R.id.ll_item).performClick()
        val chat = app.open(ChatMessageActivity::class.java)
        assertEquals("10001", chat.get().intent.getStringExtra(ChatMessageActivity.ANCHOR_ID))
        app.close(chat)
        assertEquals(listOf(Triple("Mia", "[Photo]", "")), app.conversations())
        assertEquals(View.GONE, app.badge().visibility)
    }

    @Test
    fun aNoticeOpensTheNotificationsAndItsAction() {
        // The notice comes from NOTICE_ID with a remote extension; its title is shown in the row,
        // and its other fields set what the tap opens, here the VIP page.
        app.anchorSays(AppConstant.NOTICE_ID, "Your first VIP day is free",
            mapOf("wangYiMsgType" to "newUserBoot", "action" to "1", "redirectDetail" to "1", "title" to "Welcome"))
        row(app.messageList(), 0, R.id.ll_item).performClick()
        val notices = app.open(NotificationActivity::class.java)
        TestServer.waitUntil { true }
        val list = notices.get().findViewById<RecyclerView>(R.id.rlv_notification_list)
        assertEquals("Welcome", (row(list, 0, R.id.tv_notification_title) as TextView).text.toString())
        assertEquals("Your first VIP day is free", (row(list, 0, R.id.tv_notification_content) as TextView).text.toString())

        // Tapping the notice must start CoinVipGiftActivity with the VIP type in its type extra.
        row(list, 0, R.id.ll_item).performClick()
        val pay = shadowOf(notices.get()).nextStartedActivity
        assertEquals(CoinVipGiftActivity::class.java.name, pay.component!!.className)
        assertEquals(CoinVipGiftType.VIP.value, pay.getIntExtra("type", -1))
        app.close(notices)
        // Once the notices have been opened, the badge is hidden after closing.
        assertEquals(View.GONE, app.badge().visibility)
    }

    @Test
    fun searchFindsAUserByIdAndOpensTheProfile() {
        // The search button sits in MessageListFragment's own view; single() fails unless exactly
        // one such fragment is attached.
        app.main.get().supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().single()
            .requireView().findViewById<View>(R.id.iv_btn_right).performClick()
        val search = app.open(SearchActivity::class.java).get()
        TestServer.writeFlag("PH")
        search.findViewById<EditText>(R.id.search_et).setText("10002")
        search.findViewById<View>(R.id.search_layout).performClick()
        // The anchor layout shows once the search finds user 10002, who must be named Lea.
        TestServer.waitUntil { search.mViewBind.anchorLayout.visibility == View.VISIBLE }
        assertEquals("Lea", search.mViewBind.nickname.text.toString())
        // The flag is the start compound drawable of the country text; its bounds must have
        // positive width and height.
        val flag = search.mViewBind.countryTv.compoundDrawablesRelative[0]!!
        assertTrue(flag.bounds.width() > 0 && flag.bounds.height() > 0)

        // Tapping the result must start PersonalInfoDetailActivity; the intent is read from the
        // search page's shadow.
        search.mViewBind.anchorLayout.performClick()
        val profile = shadowOf(search).nextStartedActivity
        assertEquals(PersonalInfoDetailActivity::class.java.name, profile.component!!.className)
    }
}

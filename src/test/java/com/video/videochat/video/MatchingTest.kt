/*
 * Checks the video matching tab of MainActivity against the in-process BackendServer. The visitor
 * is given VIP for a day and 1000 coins on the server, and Main is opened once it has read both
 * into UserConfig. The heart starts a match, and the follow button opens
 * VideoMatchingSuccessActivity with the matched anchor as an extra. That anchor must be an online
 * anchor on the server, and the success screen's call button must open VideoCallActivity.
 * Screens.closeAll() destroys the opened screens afterwards, so that none of them reacts to a
 * later test's events.
 */
package com.video.videochat.video

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.NimStandIn
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.home.data.res.VideoMatchingResBean
import com.video.videochat.video.activity.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Backend
import stubs.server.BackendServer

/** The video matching tab: a match finds an available anchor and liking her opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class MatchingTest {

    @After
    fun closeScreens() = Screens.closeAll()

    @Test
    fun matchFindsAnAnchorAndOpensTheSuccessScreen() {
        NimStandIn.reset()
        // A fresh event bus, so screens left from earlier tests do not receive this test's events.
        TestServer.newEventBus()
        TestServer.loginNewVisitor()
        val me = BackendServer.backend!!.user(UserConfig.userId!!)!!
        // VIP for one day from now on the server, where the app reads it.
        me.vipUntil = System.currentTimeMillis() + Backend.DAY
        me.coins = 1000
        val main = Screens.open(MainActivity::class.java)
        // Main has read the profile once UserConfig matches the server's VIP state and coin
        // balance.
        TestServer.waitUntil { UserConfig.isOpenVip == 1 && UserConfig.userCoinBalance == me.coins }
        // Clears the queue, so nextScreen() returns only the screen opened by the follow button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        main.findViewById<View>(R.id.tab_1).performClick()
        // The safe call allows for the heart view not existing until the tab has loaded.
        TestServer.waitUntil { main.findViewById<View>(R.id.iv_video_matching_heart)?.isShown == true }
        main.findViewById<View>(R.id.iv_video_matching_heart).performClick()
        TestServer.waitUntil { main.findViewById<View>(R.id.user_info_layout).isShown }

        main.findViewById<View>(R.id.iv_follow_btn).performClick()
        val opened = nextScreen()
        assertEquals(VideoMatchingSuccessActivity::class.java.name, opened.component!!.className)
        // The matched anchor travels in the "matched_anchor" extra as a VideoMatchingResBean.
        val matched = opened.getSerializableExtra("matched_anchor") as VideoMatchingResBean
        val anchor = BackendServer.backend!!.user(matched.userId!!)!!
        // The match must be an anchor whose online state on the server is 1.
        assertTrue(anchor.anchor && anchor.onlineState == 1)
        assertEquals(anchor.nickname, main.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        // The success screen is opened with the Intent it was started with; its call button must
        // start VideoCallActivity.
        Screens.open(VideoMatchingSuccessActivity::class.java, opened).findViewById<View>(R.id.iv_call_video).performClick()
        assertEquals(VideoCallActivity::class.java.name, nextScreen().component!!.className)
    }
}

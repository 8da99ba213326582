/*
 * Drives the mine tab of MainActivity under Robolectric and checks what it shows against the stub
 * backend's record for the logged-in user. Each test sets up its starting state on the server
 * through the hook that Screens.main runs before MainActivity opens. It then moves between screens
 * by clicking and by Screens.open, which builds the activity the app last asked to start. Timed
 * behaviour is checked by moving the main looper's clock by whole seconds and comparing text
 * before and after.
 */
package com.video.videochat.iap

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.user.ui.FollowListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.time.Duration

/** The mine tab's wallet and follow counts, its own profile, the follow lists it opens, a follow back from the followers list (a failed one's error shown once), the free-call countdown. */
@RunWith(RobolectricTestRunner::class)
class MineAndFollowTest {

    /**
     * JUnit runs this after each test even when the test fails; there is no matching setup here
     * because each test calls Screens.main, which resets first.
     */
    @After
    fun tearDown() = Screens.reset()

    @Test
    fun theMineTabShowsTheWalletAndAFollowerIsFollowedBackFromItsList() {
        TestServer.start()
        // The !! needs TestServer.start above to have created the backend, or the test fails here.
        val backend = BackendServer.backend!!
        // User 10002 is looked up on the server; the !! fails the test at once if there is no such
        // user.
        val anchor = backend.user("10002")!!
        // The anchor follows the new user before the user looks.
        val main = Screens.main { backend.follow(anchor, Screens.me().userId, true) }
        main.findViewById<View>(R.id.tab_5).performClick()
        val mine = main.findViewById<View>(R.id.friendship_view)
        // A follower count of 1 is the single follow made before login, so it shows the tab has
        // read the server's counts.
        TestServer.waitUntil { mine.findViewById<TextView>(R.id.tv_followers_count).text == "1" }
        val wallet = main.findViewById<View>(R.id.force_vip_view)
        // The wallet figure must match the coin balance that Screens.me() reads fresh from the
        // server.
        assertEquals("${Screens.me().coins}", wallet.findViewById<TextView>(R.id.tv_wallet_count).text)
        wallet.findViewById<View>(R.id.wallet_layout).performClick()
        // Screens.open throws unless the wallet tap started CoinBuyActivity; the built page is not
        // used further.
        Screens.open(CoinBuyActivity::class.java)

        // The avatar opens the user's own profile, which offers no follow, message or call to herself.
        Screens.tap(main.findViewById(R.id.avatar_layout))
        val own = Screens.open(PersonalInfoDetailActivity::class.java)
        // The profile header is filled in later, so the test waits for mDynamicHeaderView to be
        // set before reading it.
        TestServer.waitUntil { own.mDynamicHeaderView != null }
        val header = own.mDynamicHeaderView!!
        listOf(R.id.tv_follow, R.id.private_chat_top, R.id.call_video_top).forEach { assertEquals(View.GONE, header.findViewById<View>(it).visibility) }

        mine.findViewById<View>(R.id.followers_layout).performClick()
        val followers = Screens.open(FollowListActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        // Both the adapter count and the laid-out child count must be 1, so getChildAt(0) below
        // returns a real, bound row.
        TestServer.waitUntil { followers.adapter?.itemCount == 1 && followers.childCount == 1 }
        val row = followers.getChildAt(0)
        assertEquals(anchor.nickname, row.findViewById<TextView>(R.id.nickname).text)
        // One second passes first so the click throttle lets this tap through.
        Screens.idleThrottle()
        Screens.tap(row.findViewById(R.id.follow))
        // The button hides once the follow back succeeds; the next line checks that the server
        // recorded it as well.
        TestServer.waitUntil { row.findViewById<View>(R.id.follow).visibility == View.GONE }
        assertTrue(anchor.userId in Screens.me().following)

        // With both users now following each other, the anchor is expected as the single row of
        // the friends list.
        mine.findViewById<View>(R.id.friends_layout).performClick()
        val friends = Screens.open(FollowListActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        TestServer.waitUntil { friends.childCount == 1 }
        assertEquals(anchor.nickname, friends.getChildAt(0).findViewById<TextView>(R.id.nickname).text)
    }

    @Test
    fun aFollowBackThatFailsAfterARefreshShowsItsErrorOnce() {
        TestServer.start()
        val backend = BackendServer.backend!!
        val anchor = backend.user("10006")!!
        val main = Screens.main { backend.follow(anchor, Screens.me().userId, true) }
        main.findViewById<View>(R.id.tab_5).performClick()
        main.findViewById<View>(R.id.followers_layout).performClick()
        val screen = Screens.open(FollowListActivity::class.java)
        val followers = screen.findViewById<RecyclerView>(R.id.rv)
        TestServer.waitUntil { followers.childCount == 1 }
        val page = screen.findViewById<PageRefreshLayout>(R.id.page)
        // A pull refresh reloads the list; waiting until refreshing ends and the row is back makes
        // the later tap hit the reloaded row.
        page.refresh()
        TestServer.waitUntil { !page.refreshing && followers.childCount == 1 }

        anchor.deleted = true // the follower is gone by the time of the tap
        Screens.idleThrottle()
        Screens.tap(followers.getChildAt(0).findViewById(R.id.follow))
        // The wait sees the first toast, one more second lets any repeated error show, and the
        // count must still be 1.
        TestServer.waitUntil { ShadowToast.shownToastCount() > 0 }
        Screens.idleThrottle()
        // The anchor is restored before the assertion, so it is not left deleted if the assertion
        // fails.
        anchor.deleted = false
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun theFreeCallCountdownRunsOnlyWhileTheMineTabIsShown() {
        // VIP is set for one day, 86,400,000 ms, past the server clock, before MainActivity opens.
        val main = Screens.main { Screens.me().vipUntil = Screens.serverNow() + 86_400_000L }
        // The free video call time is an hour, 3,600,000 ms, past the device clock, not the server
        // clock.
        UserConfig.vipGetFreeVideoTime = System.currentTimeMillis() + 3_600_000L
        main.findViewById<View>(R.id.tab_5).performClick()
        val mine = main.findViewById<View>(R.id.force_vip_view)
        val clock = mine.findViewById<TextView>(R.id.tv_free_vide_call_receive)
        // A colon in the text means the countdown has begun showing a time.
        TestServer.waitUntil { clock.text.contains(":") }
        val looper = shadowOf(Looper.getMainLooper())

        val tab = mine.parent as ViewGroup
        // Removing the view from its parent takes it off screen; three seconds later the text must
        // be unchanged.
        tab.removeView(mine)
        val shown = clock.text.toString()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(shown, clock.text.toString())
        tab.addView(mine)
        // Once the view is attached again, one second lets the countdown restart, and the text
        // read then must differ two seconds later.
        looper.idleFor(Duration.ofSeconds(1))
        val back = clock.text.toString()
        looper.idleFor(Duration.ofSeconds(2))
        assertNotEquals(back, clock.text.toString())
    }
}

/*
 * Opens an anchor's PersonalInfoDetailActivity the way the list does: it calls startActivity from
 * the login screen and builds the activity from the intent that call launched. menu and tapRow
 * drive the profile's menu dialogs by row index. Each test acts through the screen, then checks
 * the backend's own records through me and backend, which are read afresh on each use.
 */
package com.video.videochat.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.gson.JsonObject
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.TestServer.waitUntil
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.user.ui.FollowListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.Backend
import stubs.server.BackendServer

/** An anchor's profile (PersonalInfoDetailActivity) opened as the anchor list opens it: follow, unfollow, report, block, its moments page by page and their like. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProfileTest {

    /**
     * The tests expect this anchor's nickname Mia, a price of 60 and two moments of hers on the
     * server.
     */
    private val anchor = "10001"
    private lateinit var profile: PersonalInfoDetailActivity
    private val backend get() = BackendServer.backend!!
    private val me get() = backend.user(UserConfig.userId!!)!!

    @Before
    fun openProfile() {
        val login = TestServer.loginNewVisitor()
        UserConfig.showPrice = 1 // the server's global configuration, which Main reads at its start: prices shown
        PersonalInfoDetailActivity.startActivity(login, AnchorEntity().apply { userId = anchor; nickname = "Mia" })
        profile = Robolectric.buildActivity(PersonalInfoDetailActivity::class.java, started(login, PersonalInfoDetailActivity::class.java)).setup().get()
        // Waits for the profile's data to load before any test touches it.
        waitUntil { profile.findViewById<TextView>(R.id.tv_user_id)?.text == anchor }
    }

    /**
     * Pulls started intents off the shadow until one targets cls, skipping others; first throws
     * when the sequence ends with no match.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == cls.name }

    /** Opens the profile's menu and taps its entry [row]; then taps [reason] of the report reasons, if given. */
    private fun menu(row: Int, reason: Int? = null) {
        profile.findViewById<View>(R.id.iv_report_or_edit).performClick()
        tapRow(row)
        reason?.let { tapRow(it) }
    }

    private fun tapRow(row: Int) {
        // Polls until the latest dialog's list has more than row children, because its rows bind
        // after it shows.
        waitUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rlv_list)?.childCount ?: 0) > row }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rlv_list).getChildAt(row)
            .findViewById<View>(R.id.report_content_item).performClick()
    }

    @Test
    fun aFollowedAnchorIsInTheFollowingListUntilUnfollowed() {
        // her call price in coins a minute, as the list, the call check and the server count it
        assertEquals("60", profile.findViewById<TextView>(R.id.tv_unit_price).text.toString())
        val follow = profile.findViewById<View>(R.id.tv_follow)
        follow.performClick()
        // The follow button hides once the follow succeeds, and the server's following set must
        // then hold the anchor.
        waitUntil { follow.visibility == View.GONE }
        assertTrue(anchor in me.following)

        // With friendType 1 the list must show this followed anchor as its single row.
        val list = Robolectric.buildActivity(FollowListActivity::class.java,
            Intent(profile, FollowListActivity::class.java).putExtra("friendType", 1)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        waitUntil { rows.childCount == 1 }
        assertEquals("Mia", rows.getChildAt(0).findViewById<TextView>(R.id.nickname).text.toString())

        // Menu row 2 unfollows: the button returns and the server's set empties.
        menu(2)
        waitUntil { follow.visibility == View.VISIBLE }
        assertTrue(me.following.isEmpty())
    }

    @Test
    fun aReportShowsItsResultAndReachesTheServer() {
        // Counting reports first lets single() below find exactly the one this test sent.
        val before = backend.reports.size
        // Menu row 0 reports, and reason row 1 is the one the server records as Harassment.
        menu(0, reason = 1)
        waitUntil { ShadowDialog.getLatestDialog() is ReportResultDialog }
        val result = ShadowDialog.getLatestDialog()
        assertTrue(result.isShowing)
        assertEquals(profile.getString(R.string.text_report_success), result.findViewById<TextView>(R.id.report_title).text.toString())
        val report = backend.reports.drop(before).single()
        assertEquals(anchor, report.get("reportedUserId").asString)
        assertEquals("Harassment", report.get("reportedReason").asString)
    }

    @Test
    fun blockThenUnblockFromTheMenu() {
        // Row 1 blocks at first; after the reload described below the same row unblocks.
        menu(1)
        waitUntil { anchor in me.blocked }
        // The profile reloads after the block, and its menu turns into report / unblock.
        waitUntil { (profile.mViewModel.mUserInfoBeanResult.value as? ResultState.Success)?.data?.inBlacklist == 1 }
        menu(1)
        waitUntil { me.blocked.isEmpty() }
    }

    @Test
    fun aLikeOnTheProfilesMomentShowsAndReachesTheServer() {
        val rv = profile.findViewById<RecyclerView>(R.id.rv)
        // Adapter position 1 holds the anchor's newest moment, matching serverMoments().first()
        // below.
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        val count = row.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()
        row.findViewById<View>(R.id.iv_like).performClick()
        waitUntil { serverMoments().first().get("isLike").asInt == 1 }
        // The holder is fetched again because the row may be rebound with the new count.
        val liked = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals((count + 1).toString(), liked.findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertTrue(liked.findViewById<View>(R.id.iv_like).isSelected)
        assertEquals(count + 1, serverMoments().first().get("likeCount").asInt)
    }

    @Test
    fun aProfileWithMoreMomentsThanAPageShowsThemAll() {
        @Suppress("UNCHECKED_CAST")
        val moments = backend.javaClass.getDeclaredField("moments").apply { isAccessible = true }.get(backend) as MutableList<Backend.Moment>
        val older = (1..3).map { Backend.Moment("older$it", anchor, 1, "Moment $it", emptyList(), 0L) }
        // Added and removed under the backend's lock; finally restores the usual list for other
        // tests.
        synchronized(backend) { moments += older }
        try {
            // A second profile is opened because the first one loaded before the extra moments
            // existed.
            PersonalInfoDetailActivity.startActivity(profile, AnchorEntity().apply { userId = anchor; nickname = "Mia" })
            val again = Robolectric.buildActivity(PersonalInfoDetailActivity::class.java, started(profile, PersonalInfoDetailActivity::class.java)).setup().get()
            val rv = again.findViewById<RecyclerView>(R.id.rv)
            // her 2 moments and these 3, over two pages
            waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); rv.bindingAdapter.modelCount == 5 }
        } finally {
            synchronized(backend) { moments -= older }
        }
    }

    /** The anchor's moments as the server holds them for this user, newest first. */
    private fun serverMoments() = backend.momentPage(me, JsonObject().apply { addProperty("someoneId", anchor) })
        .getAsJsonArray("records").map { it.asJsonObject.getAsJsonObject("moment") }
}

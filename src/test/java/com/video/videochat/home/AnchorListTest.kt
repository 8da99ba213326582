/*
 * Drives the home anchor list inside MainActivity against the test backend. setUp logs in a new
 * visitor, makes that user VIP on the server and starts Main from the intent the login screen
 * launched. firstTab selects the first tab and idles the looper so its fragment exists. rows reads
 * the list's bound models, and waitForRows polls until the server's pages have filled them.
 */
package com.video.videochat.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.tabs.TabLayout
import com.netease.nimlib.sdk.NimStandIn
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.dialog.SelectCountryDialog
import com.video.videochat.home.fragment.AnchorShowListFragment
import com.video.videochat.home.fragment.ShowListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** The home anchor list's tabs, its two-column pages from the server and its country filter (VIP). */
@RunWith(RobolectricTestRunner::class)
class AnchorListTest {

    private lateinit var home: ShowListFragment
    private lateinit var screen: ActivityController<MainActivity>

    @Before
    fun setUp() {
        NimStandIn.reset()
        val login = TestServer.loginNewVisitor()
        // vipUntil is set as far out as a Long allows; the wait below holds until the app has
        // reported the user as VIP.
        BackendServer.backend!!.user(UserConfig.userId)!!.vipUntil = Long.MAX_VALUE
        // Main is built from the intent the login activity started, so it opens as it would after
        // a real login.
        screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = screen.get()
        TestServer.waitUntil { UserConfig.isOpenVip == 1 }
        // A ViewPager2 FragmentStateAdapter tags its pages "f" plus the item id, which finds the
        // anchor-list page by its tab index.
        home = main.supportFragmentManager.findFragmentByTag("f${HomeTabIndex.ANCHOR_LIST.index}") as ShowListFragment
    }

    @After
    fun leaveMain() {
        screen.destroy()
    }

    private fun firstTab(): AnchorShowListFragment {
        home.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        // Idling runs the tab-selection work posted to the main looper before mFragments is read.
        shadowOf(Looper.getMainLooper()).idle()
        return home.mFragments[0] as AnchorShowListFragment
    }

    private fun AnchorShowListFragment.rows(): List<AnchorListWrapper> =
        requireView().findViewById<RecyclerView>(R.id.recyclerview).bindingAdapter.models.orEmpty().map { it as AnchorListWrapper }

    private fun AnchorShowListFragment.waitForRows(count: Int) = TestServer.waitUntil { rows().size == count }

    @Test
    fun theTabsAreTheTitlesAndTheFirstTabLoadsItsPagesIntoTwoColumns() {
        val titles = home.resources.getStringArray(R.array.anchor_list_title).toList()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title).text.toString() })

        // the later page loads by itself, with no scroll
        val list = firstTab()
        list.waitForRows(7)
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        shadowOf(Looper.getMainLooper()).idle()
        // Two children with the same top sit side by side in one row, which shows the two-column
        // layout; their names give the server's order.
        val (left, right) = recycler.getChildAt(0) to recycler.getChildAt(1)
        assertEquals(left.top, right.top)
        assertEquals(listOf("Mia", "Lea"), listOf(left, right).map { it.findViewById<TextView>(R.id.tv_name).text })
        val anchors = list.rows().map { it.anchor!!.userId }
        // Seven distinct ids among seven rows means the later page repeated no anchor already
        // shown.
        assertEquals(7, anchors.toSet().size)
    }

    @Test
    fun aChosenCountryLeadsTheListAheadOfTheOthers() {
        val list = firstTab()
        list.waitForRows(7)
        home.requireView().findViewById<View>(R.id.iv_country_flag).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SelectCountryDialog
        // The dialog's country list fills from the server, so the test polls until its four
        // entries are bound.
        TestServer.waitUntil { dialog.findViewById<RecyclerView>(R.id.rlv_list).childCount == 4 }
        val philippines = dialog.findViewById<RecyclerView>(R.id.rlv_list).getChildAt(1)
        philippines.findViewById<View>(R.id.tv_country_name).performClick()

        // A row of type 4 marks where the chosen country's anchors end: rows before it must all be
        // PH and rows after it none.
        TestServer.waitUntil { list.rows().any { it.type == 4 } }
        val rows = list.rows()
        val divider = rows.indexOfFirst { it.type == 4 }
        assertEquals(listOf("PH", "PH"), rows.take(divider).map { it.anchor!!.countryCode })
        assertTrue(rows.drop(divider + 1).all { it.anchor!!.countryCode != "PH" })
    }
}

/*
 * Logs in a visitor, opens MainActivity's fourth tab and waits for the server's banners, then taps
 * each banner position in turn and inspects the activity it starts. The nested tap helper moves
 * the pager to a position, lets it settle, clears earlier started activities and clicks the item.
 * As a result, nextStartedActivity returns only what that tap launched, or null.
 */
package com.video.videochat.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimStandIn
import com.video.videochat.AppEnvConfig
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.WebActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.BannerInfo
import com.video.videochat.home.view.AdvertiseBannerView
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The server's banners over the messages tab: a tap on each opens its target (BannerJumpHelper). */
@RunWith(RobolectricTestRunner::class)
class BannerJumpTest {

    @Test
    fun eachBannerOpensItsTarget() {
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.tab_4).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        TestServer.waitUntil {
            // Advancing the main looper inside the poll lets the banner's load and layout run
            // between checks.
            looper.idleFor(Duration.ofMillis(20))
            main.get().findViewById<AdvertiseBannerView>(R.id.banner)?.visibility == View.VISIBLE
        }
        @Suppress("UNCHECKED_CAST")
        val pager = main.get().findViewById<BannerViewPager<BannerInfo>>(R.id.banner_view).viewPager
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // trimEnd drops the trailing slash so the expected addresses join with a single slash.
        val server = AppEnvConfig.API_ENV_URL.trimEnd('/')

        fun tap(position: Int): Intent? {
            // false skips the smooth scroll, so a short idle is enough for the item to be laid
            // out.
            pager.setCurrentItem(position, false)
            looper.idleFor(Duration.ofMillis(50))
            // Clearing here keeps an activity from an earlier tap from being mistaken for this
            // one.
            app.clearNextStartedActivities()
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return app.nextStartedActivity
        }

        // coins and user banners (types 5, 6) go nowhere
        assertNull(tap(0))
        assertNull(tap(1))
        // a common page (12) opens without its query and title
        tap(2)!!.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("$server/h5/weekly-star", it.getStringExtra("web_url"))
            assertEquals("", it.getStringExtra("title"))
        }
        // the external viewer (16) gets the whole address
        tap(3)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("$server/h5/event", it.dataString)
        }
        // any other type (here 13, VIP) opens its page in the app under the banner's title
        tap(4)!!.let {
            assertEquals("$server/h5/vip-offer", it.getStringExtra("web_url"))
            assertEquals("VIP offer", it.getStringExtra("title"))
        }
        main.destroy()
    }
}

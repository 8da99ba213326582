/*
 * Uses Screens to start Main, open CoinVipGiftActivity and reach its attendance dialog, then
 * drives the dialog's single button. Each result is compared with the backend user's check-ins and
 * coins, and Screens.reset runs after each test. The VIP test signs in, waits for the receive
 * text, claims, and waits for the received text. The other two tests check the non-VIP state and a
 * day whose data lists no rewards.
 */
package com.video.videochat.iap

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.dialog.SignAwardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The attendance dialog that MainActivity opens once a day; signing in and claiming the award are VIP privileges. */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    @After
    fun tearDown() = Screens.reset()

    @Test
    fun aVipSignsInOnceADayAndClaimsTheAward() {
        // vipUntil is a day past the server's own clock, so the user is VIP by the server's time.
        Screens.main { Screens.me().vipUntil = Screens.serverNow() + 86_400_000L }
        val dialog = Screens.open(CoinVipGiftActivity::class.java).attendanceDialog!!
        val button = dialog.findViewById<TextView>(R.id.tv_button)
        assertTrue(dialog.isShowing && button.isEnabled)
        // Coins are read before signing in so the claim's total can be compared below.
        val coins = Screens.me().coins

        Screens.tap(button)
        TestServer.waitUntil { button.text == dialog.context.getString(R.string.text_receive) }
        assertEquals(1, Screens.me().checkIns.size)
        // the award of the check-in shows, what its claim gives
        TestServer.waitUntil { ShadowDialog.getLatestDialog() is SignAwardDialog }
        // Before the claim the award text omits the word coins; after it the same two amounts show
        // with it.
        assertEquals("+5\nSubscribed +5", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_award_info).text.toString())

        Screens.tap(button)
        TestServer.waitUntil { button.text == dialog.context.getString(R.string.text_received) }
        // The first day's 5 coins, and as much again for a VIP.
        assertEquals(coins + 10, Screens.me().coins)
        val award = ShadowDialog.getLatestDialog()
        assertEquals("+5 coins\nSubscribed +5 coins", award.findViewById<TextView>(R.id.tv_award_info).text.toString())
        // Signed and claimed: the same day offers neither again.
        assertFalse(button.isEnabled)
    }

    @Test
    fun withoutVipTheSignInIsNotOfferedAndTheVipOfferIs() {
        Screens.main()
        val dialog = Screens.open(CoinVipGiftActivity::class.java).attendanceDialog!!
        assertFalse(dialog.findViewById<View>(R.id.tv_button).isEnabled)
        Screens.tap(dialog.findViewById(R.id.open_vip_tips_layout))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_subscribe) != null)
    }

    @Test
    fun aDayWithoutRewardsShowsNone() {
        Screens.main()
        val dialog = Screens.open(CoinVipGiftActivity::class.java).attendanceDialog!!
        // setData takes a parsed bean directly, skipping the server, and an empty rewards array
        // must leave the award list with no items.
        dialog.setData(GsonUtils.fromJson("""{"checkInStatus": [{"number": 1, "status": 3}], "rewards": [], "checkInButton": 0}""",
            UserAttendanceValueResBean::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals(0, dialog.findViewById<RecyclerView>(R.id.rlv_award).adapter!!.itemCount)
    }
}

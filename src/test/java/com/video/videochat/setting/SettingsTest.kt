/*
 * Drives SettingActivity under Robolectric against the in-process BackendServer and checks each
 * action both on screen and in the server's record of the logged-in user. setUp() resets the IM
 * service, logs in a new visitor and clears the activities started so far, so that next() sees
 * only screens started by the test. next(), open() and confirm() carry a test from a click to the
 * screen or dialog that it opens. TestServer.waitUntil waits for asynchronous server replies and
 * UI updates to land before a test reads them.
 */
package com.video.videochat.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.StatusCode
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.io.File

/** Settings: block list removal, Google binding, clear cache, do-not-disturb and logout from SettingActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var settings: SettingActivity

    /**
     * Looked up again on every read, so it always reflects the server's current record; the !!
     * fails the test if there is no backend or no such user.
     */
    private val me get() = BackendServer.backend!!.user(UserConfig.userId)!!

    @Before
    fun setUp() {
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        // Drops the activities started during login, so the first next() of a test sees a screen
        // started by that test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    /** Starts the screen that was asked for last. */
    private fun next(): Activity {
        // Takes the started Intent from the queue; the !! fails the test if nothing was started.
        val intent = shadowOf(settings).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen is built with the same Intent, so it gets its extras and runs through create,
        // start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Clicks [id] on [from] and starts the screen that it opens. */
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        return next()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun blockedAnchorIsRemovedFromTheBlockList() {
        // Blocked from the anchor's profile menu, as the app does.
        PersonalInfoDetailActivity.startActivity(settings, AnchorEntity().apply { userId = "10001" })
        // The profile of anchor "10001" is opened with settings as its context.
        val profile = next()
        // The title is filled once the profile data has arrived, so the menu is clicked only after
        // that.
        TestServer.waitUntil { profile.findViewById<TextView>(R.id.tv_title_name).text.isNotEmpty() }
        profile.findViewById<View>(R.id.iv_report_or_edit).performClick()
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The second row (index 1) of the menu list is the one that blocks, as the wait on
        // me.blocked below confirms.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rlv_list).getChildAt(1)
            .findViewById<View>(R.id.report_content_item).performClick()
        TestServer.waitUntil { "10001" in me.blocked }

        // The block list screen is opened from settings and must show exactly the one blocked
        // anchor.
        val list = open(settings, R.id.blocklist_layout).findViewById<RecyclerView>(R.id.rv)
        TestServer.waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.remove).performClick()
        // Removing asks for confirmation first.
        confirm()
        // Both the server's list and the adapter must be empty.
        TestServer.waitUntil { me.blocked.isEmpty() && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun theBlockListShowsTheFlagAndARefreshShowsEachBlockedUserOnce() {
        TestServer.writeFlag("US")
        // The block is made on the server directly, without going through the UI.
        me.blocked += "10001"
        val screen = open(settings, R.id.blocklist_layout)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        TestServer.waitUntil { list.childCount == 1 }
        // The country flag is the start compound drawable of the country text; non-zero bounds
        // show it was loaded and sized.
        val flag = list.getChildAt(0).findViewById<TextView>(R.id.country_tv).compoundDrawablesRelative[0]!!
        assertTrue(flag.bounds.width() > 0 && flag.bounds.height() > 0)

        // A second user is blocked on the server, then the list is refreshed.
        me.blocked += "10002"
        screen.findViewById<PageRefreshLayout>(R.id.page).refresh()
        // Waiting for more than one item and then asserting exactly 2 catches a refresh that
        // appends rows to the old ones; a repeated first row would give 3.
        TestServer.waitUntil { list.adapter!!.itemCount > 1 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun accountSecurityShowsTheBoundGoogleAccount() {
        val security = open(settings, R.id.account_safety_layout)
        val grade = security.findViewById<TextView>(R.id.safety_grade)
        // A new visitor with no bound account shows the low safety grade.
        TestServer.waitUntil { grade.text == security.getString(R.string.text_string_low) }
        // The account set here is what the Google sign-in hands back; finally clears it so that
        // later tests see no signed-in account.
        GoogleSignIn.setAccount(GoogleSignInAccount("g-77", "mia@example.com"))
        try {
            security.findViewById<View>(R.id.account_layout).performClick()
            val signIn = shadowOf(security).nextStartedActivityForResult
            // The sign-in request is answered with RESULT_OK and an empty Intent, so the address
            // shown below can only come from the account set above.
            shadowOf(security).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
            val description = security.findViewById<TextView>(R.id.account_description)
            TestServer.waitUntil { description.text == "mia@example.com" }
            assertEquals(security.getString(R.string.text_string_high), grade.text)
            // The server must hold exactly one bound account, with that id.
            assertEquals("g-77", me.accounts.single().id)
        } finally {
            GoogleSignIn.setAccount(null)
        }
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        // One file in a subfolder and one at the top level, so clearing has to go down into
        // folders.
        File(settings.cacheDir, "glide").mkdirs()
        File(settings.cacheDir, "glide/a.bin").writeBytes(ByteArray(2048))
        File(settings.cacheDir, "upload.jpg").writeBytes(ByteArray(100))
        settings.findViewById<View>(R.id.clear_cache_layout).performClick()
        // The check comes right after the click, so clearing must finish before it returns; only
        // files are checked, so empty folders may remain.
        assertTrue(settings.cacheDir.walk().none { it.isFile })
    }

    @Test
    fun doNotDisturbIsSavedOnTheServer() {
        settings.findViewById<View>(R.id.do_not_disturb).performClick()
        // The local flag and the server's disturb field must both become 1.
        TestServer.waitUntil { UserConfig.onOffDoNotDisturb == 1 }
        assertEquals(1, me.disturb)
    }

    @Test
    fun logoutReturnsToLoginAndClearsTheSession() {
        settings.findViewById<View>(R.id.logout_layout).performClick()
        // Logout is confirmed in its dialog; the first next() then starts the screen that logout
        // opens.
        confirm()
        next()
        // The session token is gone and the IM service reports that it is logged out.
        assertNull(UserConfig.token)
        assertEquals(StatusCode.UNLOGIN, NimStandIn.get().status)
        // The launcher that it starts again opens Login.
        next()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}

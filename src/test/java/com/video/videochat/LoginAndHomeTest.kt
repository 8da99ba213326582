/*
 * Robolectric tests that drive LoginActivity and MainActivity, with NimStandIn holding the IM
 * account. Each test first calls TestServer to set up its case. Each login test presses a layout
 * and waits for the login screen to finish. It then checks the view model's results, the IM
 * account and which activity was started. NimStandIn is reset before every test.
 */
package com.video.videochat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.netease.nimlib.sdk.NimStandIn
import com.video.basemodel.state.ResultState
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.fragment.DynamicListFragment
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.home.fragment.MineFragment
import com.video.videochat.home.fragment.ShowListFragment
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.user.dialog.UserAgreementDialog
import com.video.videochat.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/** Login and home: a visitor or Google user logs in on LoginActivity up to MainActivity, whose five tabs switch. */
@RunWith(RobolectricTestRunner::class)
class LoginAndHomeTest {

    @Before
    fun setUp() {
        // This clears the IM account left by the previous test, so the account checks see only
        // this test's login.
        NimStandIn.reset()
    }

    private fun openLogin() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.press(id: Int) = findViewById<View>(id).performClick()

    /**
     * This reads the next activity started on the application; the !! fails the test when none was
     * started.
     */
    private fun startedScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    @Test
    fun aNewVisitorAgreesFirstThenRegistersAndMainOpensAfterTheImLogin() {
        TestServer.startForNewDevice()
        val login = openLogin()
        login.press(R.id.visitor_login_layout)
        // The sleep gives the work started by the press time before the main looper is drained and
        // the dialog appears.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as UserAgreementDialog
        assertTrue(dialog.isShowing)
        // There is no login result yet: the login waits until the agreement is accepted.
        assertNull(login.mViewModel.loginResult.value)

        dialog.findViewById<View>(R.id.tv_continue).performClick()
        TestServer.waitUntil { login.isFinishing }
        // The login ends in error -1280 while registration succeeds, and the IM login uses the new
        // user id.
        assertEquals(-1280, (login.mViewModel.loginResult.value as ResultState.Error).error.errCode)
        assertEquals(UserConfig.userId, (login.mViewModel.registerResult.value as ResultState.Success).data.userId)
        assertEquals(UserConfig.userId, NimStandIn.get().account)
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun theSameVisitorLogsInAgainWithoutRegistering() {
        TestServer.loginNewVisitor()
        val userId = UserConfig.userId
        // Starting LogoutActivity clears the IM account.
        Robolectric.buildActivity(LogoutActivity::class.java).setup()
        assertNull(NimStandIn.get().account)

        // Agreeing in advance skips the dialog.
        AppConfigData.agreeAgreement = true
        val login = openLogin()
        login.press(R.id.visitor_login_layout)
        TestServer.waitUntil { login.isFinishing }
        // There is no register result: the known device logs straight in with the same user id.
        assertNull(login.mViewModel.registerResult.value)
        assertEquals(userId, UserConfig.userId)
        assertEquals(userId, NimStandIn.get().account)
    }

    @Test
    fun aGoogleAccountLogsInThroughTheSignInScreen() {
        TestServer.startForNewDevice()
        AppConfigData.agreeAgreement = true
        GoogleSignIn.setAccount(GoogleSignInAccount("g-42", "someone@example.com"))
        try {
            val login = openLogin()
            login.press(R.id.google_login_layout)
            // The sign-in screen is started for a result and answered with RESULT_OK and an empty
            // intent. The account comes from GoogleSignIn.setAccount.
            val signIn = shadowOf(login).nextStartedActivityForResult
            shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
            TestServer.waitUntil { login.isFinishing }
        } finally {
            // The account is reset in finally so that later tests never see a signed-in account,
            // even when this one fails.
            GoogleSignIn.setAccount(null)
        }
        val user = BackendServer.backend!!.user(UserConfig.userId)!!
        // The backend user gets exactly one linked account, with the Google id.
        assertEquals(listOf("g-42"), user.accounts.map { it.id })
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun theFiveTabsSwitchAndBackTwiceLeaves() {
        val login = TestServer.loginNewVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = screen.get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // MainActivity opens on the ANCHOR_LIST tab's page.
        assertEquals(HomeTabIndex.ANCHOR_LIST.index, pager.currentItem)
        val tabs = listOf(R.id.tab_1 to VideoMatchingFragment::class, R.id.tab_2 to ShowListFragment::class,
            R.id.tab_3 to DynamicListFragment::class, R.id.tab_4 to MessageListFragment::class, R.id.tab_5 to MineFragment::class)
        tabs.forEachIndexed { index, (tab, page) ->
            main.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            // FragmentStateAdapter tags its fragments f plus the item id. With default ids that is
            // the position, so the tags run f0 to f4.
            val shown = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertEquals(page, shown::class)
            // Being resumed shows the click brought the page to the front, not just that
            // currentItem changed.
            assertTrue(shown.isResumed)
        }

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        shadowOf(Looper.getMainLooper()).idle()
        // The first back press is consumed, shows the text_exit toast and keeps the task in front.
        assertEquals(main.getString(R.string.text_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        // The second press moves the task to the back.
        assertTrue(shadowOf(main).isTaskMovedToBack)
        screen.destroy()
    }
}

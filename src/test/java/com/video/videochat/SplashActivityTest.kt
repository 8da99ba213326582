/*
 * Launches SplashActivity and reads which activity it starts, once with the default login status
 * and once after marking the user logged in.
 */
package com.video.videochat

import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher opens Login for a logged-out user and Main for a logged-in one, and closes itself. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * setup() runs create, start and resume, so by the time it returns the splash has already
     * started its next screen and called finish.
     */
    private fun screenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        // The next started activity comes off the application shadow's queue; !! fails the test if
        // the splash started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
    }

    @Test
    fun loggedOutOpensLogin() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun loggedInOpensMain() {
        // Status 1 is the value TestServer also checks after a completed login.
        UserConfig.setLoginStatus(1)
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}

/*
 * Shows UserAgreementDialog over a bare AppCompatActivity and clicks its buttons, checking the
 * dialog's visibility, the stored agreement flag and how often the login callback ran. The terms
 * test follows the started intent into a real WebActivity and reads the URL its WebView loaded.
 */
package com.video.videochat

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.user.dialog.UserAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login's agreement gate: Cancel leaves the login undone and asks again next time, Continue
 * records the agreement and runs the login; the terms link opens the terms page in WebActivity.
 */
@RunWith(RobolectricTestRunner::class)
class UserAgreementTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own host
     * activity.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun click(dialog: UserAgreementDialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        // Runs any work the click posted, so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun continueRecordsTheAgreementAndRunsTheLogin() {
        var logins = 0
        // The callback counts logins, so the test can check it ran only after Continue.
        val first = UserAgreementDialog(screen) { logins++ }.apply { show() }
        // Cancel closes the dialog, leaves the flag false and runs no login.
        click(first, R.id.tv_cancel)
        assertFalse(first.isShowing)
        assertFalse(AppConfigData.agreeAgreement)
        assertEquals(0, logins)

        // A new dialog on the same screen asks again, and this time Continue both sets the flag
        // and runs the callback once.
        val second = UserAgreementDialog(screen) { logins++ }.apply { show() }
        click(second, R.id.tv_continue)
        assertFalse(second.isShowing)
        assertTrue(AppConfigData.agreeAgreement)
        assertEquals(1, logins)
    }

    @Test
    fun termsOpenInTheWebPage() {
        // A null callback is enough here, since only the terms link is clicked.
        val dialog = UserAgreementDialog(screen, null).apply { show() }
        click(dialog, R.id.tv_terms_service)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        // The started intent is used to build WebActivity, so the assertion reads the URL the page
        // actually loaded from its extras.
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        assertEquals("https://pages.app.example/term/index.html", shadowOf(webView).lastLoadedUrl)
    }
}

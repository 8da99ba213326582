/*
 * Opens WebActivity on a page under AppEnvConfig.API_ENV_URL and reads what its JS interfaces hand
 * the page through the WebView shadow. params looks up the object registered as urlParams, which
 * is the activity itself, and parses the JSON string from getH5ParamObj. The second test drives
 * the WebChromeClient's file chooser with hand-made params and reads the picker intent it starts.
 */
package com.video.videochat

import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.UserInfoBean
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page as loaded and its JS bridge: the session and the profile it was opened with (for the app's
 * own pages only), a file input's picker, and closing the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityBridgeTest {

    /**
     * Built from the app's own base URL, so this page qualifies for the session and profile.
     */
    private val levelPage = AppEnvConfig.API_ENV_URL + "h5/user-level"

    /**
     * The user may be null; the activity then gets the extra with no profile in it.
     */
    private fun open(user: UserInfoBean?): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_url", levelPage).putExtra("title", "Level").putExtra("userInfo", user)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun params(activity: WebActivity) =
        JSONObject((shadowOf(activity.findViewById<WebView>(R.id.webview)).getJavascriptInterface("urlParams") as WebActivity).getH5ParamObj())

    @Test
    fun bridgeHandsThePageTheSessionAndClosesIt() {
        UserConfig.setToken("t1")
        val activity = open(UserInfoBean().apply { userId = "10001"; nickname = "Mia" })
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview))
        // The page loaded is the web_url extra unchanged.
        assertEquals(levelPage, page.lastLoadedUrl)
        val params = params(activity)
        assertEquals("t1", params.getString("token"))
        assertEquals("10001", params.getString("userId"))
        assertEquals("Mia", params.getString("nic"))
        assertFalse(params.has("context"))
        // the page opened again without a profile hands on none
        assertTrue(params(open(null)).isNull("userId"))
        // a page of another site, reached from the app's page, gets neither session nor profile
        activity.findViewById<WebView>(R.id.webview).loadUrl("https://news.example/today")
        // Once the WebView has loaded another site's URL, the parameters come back as an empty
        // JSON object.
        assertEquals(0, params(activity).length())
        (page.getJavascriptInterface("walletObject") as WebActivity).toBack()
        // The walletObject interface is the same activity, and toBack finishes it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFileInputWithoutAcceptOpensThePicker() {
        val activity = open(null)
        // The shadow exposes the WebChromeClient the activity installed.
        val chooser = shadowOf(activity.findViewById<WebView>(R.id.webview)).webChromeClient
        val input = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            // An empty accept entry, as a file input without an accept attribute reports it.
            override fun getAcceptTypes() = arrayOf("")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // true means the activity took the callback and will answer it; the empty lambda stands in
        // for the page's callback.
        assertTrue(chooser.onShowFileChooser(null, {}, input))
        // The started activity is a chooser whose EXTRA_INTENT holds the actual picker intent.
        val picker = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // With no accepted type, the picker asks for any content type.
        assertEquals(Intent.ACTION_GET_CONTENT to "*/*", picker.action to picker.type)
    }
}

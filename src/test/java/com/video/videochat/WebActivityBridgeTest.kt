package com.video.videochat

import android.content.Intent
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

/** The page as loaded and its JS bridge: the session and the profile it was opened with, and closing the page. */
@RunWith(RobolectricTestRunner::class)
class WebActivityBridgeTest {

    @Test
    fun bridgeHandsThePageTheSessionAndClosesIt() {
        UserConfig.setToken("t1")
        val user = UserInfoBean().apply { userId = "10001"; nickname = "Mia" }
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_url", "about:blank").putExtra("title", "Level").putExtra("userInfo", user)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview))
        assertEquals("about:blank", page.lastLoadedUrl)
        val params = JSONObject((page.getJavascriptInterface("urlParams") as WebActivity).getH5ParamObj())
        assertEquals("t1", params.getString("token"))
        assertEquals("10001", params.getString("userId"))
        assertEquals("Mia", params.getString("nic"))
        assertFalse(params.has("context"))
        (page.getJavascriptInterface("walletObject") as WebActivity).toBack()
        assertTrue(activity.isFinishing)
    }
}

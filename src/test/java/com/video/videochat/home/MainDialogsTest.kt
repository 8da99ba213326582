/*
 * Starts MainActivity for a fresh visitor and checks two dialogs it raises from server input. The
 * first test adds a forced release to the backend's appUpdates before Main starts, then checks the
 * update dialog has no visible close and that its button opens the release's address. Its finally
 * block removes the release so later tests see none. The second test sends custom notifications
 * through NimStandIn and checks the operating-position dialog's texts and the WebActivity its
 * button opens.
 */
package com.video.videochat.home

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.video.videochat.AppEnvConfig
import com.video.videochat.TestServer
import com.video.videochat.WebActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.dialog.OperatingPositionDialog
import com.video.videochat.home.dialog.UpdateInfoDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** Main's dialogs: the forced update named by the server's global configuration, the operating position the server sends over IM. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {

    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun main(): ActivityController<MainActivity> {
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Returns the most recently shown dialog of type T that is still showing, or null; reified T
     * lets the is-check run at run time.
     */
    private inline fun <reified T> shown(): T? = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?

    @Test
    fun aForcedReleaseShowsTheUpdateThatCannotBeClosed() {
        TestServer.startForNewDevice()
        val releases = BackendServer.backend!!.appUpdates
        releases.add("gpstore_kkpro", JsonParser.parseString("""{"version": "2.0.0", "isForceUpdate": 1, "dowloadUrl": "market://details?id=com.video.videochat"}"""))
        try {
            val main = main()
            TestServer.waitUntil { shown<UpdateInfoDialog>() != null }
            val dialog = shown<UpdateInfoDialog>()!!
            // isShown is false when the close view or any of its ancestors is not visible.
            assertFalse(dialog.mViewBind.ivUpgradeClose.isShown)
            app.clearNextStartedActivities()
            dialog.mViewBind.txtUpgradeNow.performClick()
            // The button starts an activity whose data is the release's download address,
            // unchanged.
            assertEquals("market://details?id=com.video.videochat", app.nextStartedActivity.dataString)
            main.destroy()
        } finally {
            releases.remove("gpstore_kkpro")
        }
    }

    @Test
    fun anOperatingPositionShowsAndItsButtonOpensItsPage() {
        val main = main()
        val page = AppEnvConfig.API_ENV_URL + "h5/party"
        // the page alone (4), and the page given the user (5)
        for (linkType in listOf(OperatingPositionDialog.H5_INSIDE_LINK, 5)) {
            val data = mapOf("title" to "Party night", "content" to "Double coins tonight", "button" to "Join", "url" to page,
                "linkType" to linkType)
            NimStandIn.get().receiveNotification(CustomNotification().apply {
                sessionId = UserConfig.userId
                sessionType = SessionTypeEnum.P2P
                // The content is JSON whose msgTypeCode picks the operating-position message and
                // whose msgData holds the dialog's fields.
                content = JSONObject(mapOf("msgTypeCode" to VideoNotificationConstant.MARKET_SPACE, "msgData" to data)).toString()
            })
            // Idling lets the notification's handling show the dialog before it is looked up; each
            // round then reads the newest showing one.
            shadowOf(Looper.getMainLooper()).idle()

            val dialog = shown<OperatingPositionDialog>()!!
            assertEquals("Party night", dialog.mViewBind.tvOperationTitle.text.toString())
            assertEquals("Join", dialog.mViewBind.tvConfirm.text.toString())
            app.clearNextStartedActivities()
            dialog.mViewBind.tvConfirm.performClick()
            val opened: Intent = app.nextStartedActivity
            assertEquals(WebActivity::class.java.name, opened.component!!.className)
            assertEquals(page, opened.getStringExtra("web_url"))
            assertEquals("Party night", opened.getStringExtra("title"))
            // For type 5 the page receives a UserInfoBean with this user's id; for type 4 the
            // extra is absent and the cast yields null.
            assertEquals(if (linkType == 5) UserConfig.userId else null, (opened.getSerializableExtra("userInfo") as UserInfoBean?)?.userId)
        }
        main.destroy()
    }
}

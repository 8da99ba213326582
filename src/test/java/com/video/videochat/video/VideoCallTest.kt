package com.video.videochat.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.video.activity.VideoCallActivity
import com.video.videochat.video.dialog.GetVideoChatCoinDialog
import com.google.gson.JsonObject
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiError
import stubs.server.Backend
import stubs.server.BackendServer
import java.time.Duration

/**
 * Video calls: a call dialled from an anchor's profile, answered, billed and hung up; the
 * coin gate; a refusal; an anchor's incoming call. The anchor is played through the IM, video and
 * server stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    private val anchor = "10001" // Mia, 60 coins a minute
    private val price = 60
    private lateinit var me: Backend.User

    @After
    fun closeScreens() = Screens.closeAll()

    @Before
    fun login() {
        NimStandIn.reset()
        TestServer.newEventBus() // a Main left alive would take the anchor's call and mark a call running
        // from 0: the app takes the server's time from the Date header, which keeps the real clock, not this offset
        TestServer.clockOffset = 0
        TestServer.loginNewVisitor()
        me = BackendServer.backend!!.user(UserConfig.userId!!)!!
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Main up (its IM observers, the user's profile read), as the user finds it after login. */
    private fun openMain() {
        Screens.open(MainActivity::class.java)
        TestServer.waitUntil { UserConfig.userCoinBalance == me.coins && UserConfig.isOpenVip == (if (me.isVip(System.currentTimeMillis())) 1 else 0) }
        shadowOf(app).clearNextStartedActivities()
    }

    /** The anchor's profile opened from Main and its call button pressed: the screen that opens. */
    private fun dialFromProfile(): Intent {
        openMain()
        PersonalInfoDetailActivity.startActivity(app, AnchorEntity().apply { userId = anchor; nickname = "Mia" })
        val profile = Screens.open(PersonalInfoDetailActivity::class.java, nextScreen())
        TestServer.waitUntil { profile.mViewModel.mUserInfoBeanResult.value is ResultState.Success }
        profile.findViewById<View>(R.id.iv_call_video_right).performClick()
        return nextScreen()
    }

    private fun peerSends(type: String, data: JSONObject = JSONObject()) {
        NimStandIn.get().receiveNotification(CustomNotification().apply {
            sessionId = anchor
            fromAccount = anchor
            sessionType = SessionTypeEnum.P2P
            content = JSONObject().put("msgTypeCode", type).put("msgData", data).toString()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sent(type: String) = NimStandIn.get().sentNotifications().filter { JSONObject(it.content).getString("msgTypeCode") == type }

    private fun ringing(): VideoCallActivity {
        val intent = dialFromProfile()
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        val call = Screens.open(VideoCallActivity::class.java, intent)
        // the room is joined, the server records the call, the anchor is invited over IM
        TestServer.waitUntil { sent(VideoNotificationConstant.CALL_VIDEO_MSG).isNotEmpty() }
        return call
    }

    /** The dialled anchor shows her screen, answers and publishes her stream: the call connects. */
    private fun connected(): VideoCallActivity {
        val call = ringing()
        peerSends(VideoNotificationConstant.SHOW_ACTIVITY_MSG)
        peerSends(VideoNotificationConstant.RECEIVE_MSG)
        VideoCallHelper.mZegoEngine.peerPublish(call.mVideoCallInfo.roomId!!, ZegoUser(anchor), anchor)
        TestServer.waitUntil { call.mVideoConnectionBean != null }
        return call
    }

    /** Seconds of talk, the server's clock keeping pace, the screen's wallet reads answered as they go. */
    private fun talk(call: VideoCallActivity, seconds: Int) = repeat(seconds) {
        TestServer.clockOffset += 1000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestServer.waitUntil { call.mVideoCallInfo.walletBalance == me.coins }
    }

    private fun hangUpType() = JSONObject(sent(VideoNotificationConstant.HANG_UP_MSG).single().content).getJSONObject("msgData").getInt("hangupType")

    @Test
    fun callIsAnsweredBilledPerMinuteAndHungUp() {
        me.coins = 10 * price
        me.vipUntil = System.currentTimeMillis() + Backend.DAY
        val call = connected()
        talk(call, 125)

        call.findViewById<View>(R.id.iv_close_view).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(call.isFinishing)
        assertEquals(VideoHangUpCode.CALLER_HANGUP.type, hangUpType())

        // three minutes begun are paid; the call ended there, so later time costs nothing
        TestServer.waitUntil { me.coins == 7 * price }
        TestServer.clockOffset += 300_000
        assertEquals(7 * price, BackendServer.backend!!.wallet(me).get("goldNumber").asInt)
    }

    @Test
    fun aWalletThatCannotPayTheNextMinuteEndsTheCall() {
        me.coins = price
        me.vipUntil = System.currentTimeMillis() + Backend.DAY
        val call = connected()
        talk(call, 61)

        // the call is held for a recharge; closing the coin dialog ends it for want of coins
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<GetVideoChatCoinDialog>().single()
        assertTrue(dialog.isShowing)
        assertEquals(1, sent(VideoNotificationConstant.MSG_USER_RECHARGE_TYPE).size)
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(call.isFinishing)
        assertEquals(VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type, hangUpType())
        TestServer.waitUntil { ended(call.mVideoCallInfo.recodeId!!) }
        assertEquals(0, me.coins)
    }

    @Test
    fun tooFewCoinsOpenTheCoinPageInsteadOfACall() {
        // a new visitor's wallet: no coins and no free call
        me.vipUntil = System.currentTimeMillis() + Backend.DAY
        val opened = dialFromProfile()
        assertEquals(CoinVipGiftActivity::class.java.name, opened.component!!.className)
        assertEquals(CoinVipGiftType.COIN.value, opened.getIntExtra("type", -1))
        assertFalse(VideoDialEntry.mVideoCalling)
    }

    @Test
    fun aRefusalEndsTheCallHereAndOnTheServer() {
        // right after login, a free call that the server gave lets a user with too few coins and no VIP call
        me.coins = price - 1
        me.freeVideoTimes = 1
        val call = ringing()
        val record = call.mVideoCallInfo.recodeId!!

        // a late refusal of an earlier call leaves this one ringing; hers names this call's room
        peerSends(VideoNotificationConstant.REFUSE_MSG, JSONObject().put("roomId", "an earlier room"))
        assertFalse(call.isFinishing)
        peerSends(VideoNotificationConstant.REFUSE_MSG, JSONObject().put("roomId", call.mVideoCallInfo.roomId))
        assertTrue(call.isFinishing)
        TestServer.waitUntil { ended(record) }
    }

    private fun ended(record: String) = try {
        BackendServer.backend!!.videoConnection(me, JsonObject().apply { addProperty("recodeId", record) })
        false
    } catch (e: ApiError) {
        e.message == "The call has ended"
    }

    @Test
    fun anAnchorsCallRingsIsAnsweredAndEndsWhenSheLeaves() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        me.vipUntil = System.currentTimeMillis() + Backend.DAY
        me.coins = 10 * price
        openMain()
        // Main is in front; the process lifecycle that tells so is attached once a JVM, to the first test's application
        KtxAppLifeObserver.mAppForeground = true

        val record = BackendServer.backend!!.anchorCall(anchor, me.userId)
        val roomId = "room$record"
        peerSends(VideoNotificationConstant.CALL_VIDEO_MSG, JSONObject().put("roomId", roomId).put("recodeId", record)
            .put("userId", anchor).put("userNickName", "Mia").put("videoPrice", price))
        val intent = nextScreen()
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        val call = Screens.open(VideoCallActivity::class.java, intent)
        assertEquals(1, sent(VideoNotificationConstant.SHOW_ACTIVITY_MSG).size)

        call.findViewById<View>(R.id.call_video_answer_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sent(VideoNotificationConstant.RECEIVE_MSG).size)
        VideoCallHelper.mZegoEngine.peerPublish(roomId, ZegoUser(anchor), anchor)
        TestServer.waitUntil { call.mVideoConnectionBean != null }
        assertEquals(record, call.mVideoCallInfo.recodeId)

        // she leaves the room: the call ends here and on the server
        VideoCallHelper.mZegoEngine.peerLeave(roomId, anchor)
        TestServer.waitUntil { call.isFinishing && ended(record) }
    }
}

/** The next screen started, past the daily attendance page that Main opens by itself. */
internal fun nextScreen(): Intent {
    var next: Intent? = null
    TestServer.waitUntil {
        while (next == null) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (intent.getIntExtra("type", -1) != CoinVipGiftType.SIGN.value) next = intent
        }
        next != null
    }
    return next!!
}

/** The screens a test opened, destroyed after it so that none hears the next test's events. */
internal object Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }
}

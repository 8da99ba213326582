package com.video.videochat.iap

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.sls.android.producer.LogProducerClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.log.BaseAliLog
import com.video.videochat.utils.log.PayAliLogHelper
import com.drake.brv.utils.models
import com.google.gson.JsonObject
import com.video.videochat.home.dialog.VipPayDialog
import com.video.videochat.im.PayIntoType
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.time.Duration
import java.util.UUID

/** Coins and VIP: coins bought on the wallet screen, a gift sent from the chat's gift panel, VIP subscribed in its dialog, billing through its stand-in; weekly plans and the offer clock. */
@RunWith(RobolectricTestRunner::class)
class CoinsAndVipTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = Screens.main()
    }

    @After
    fun tearDown() = Screens.reset()

    @Test
    fun onlyAPaidPurchaseOnTheWalletScreenCreditsItsCoins() {
        val wallet = Robolectric.buildActivity(CoinBuyActivity::class.java).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.rlv_list)
        val coins = Screens.me().coins
        TestServer.waitUntil { list.adapter?.itemCount == 4 && wallet.findViewById<TextView>(R.id.tv_user_coin_num).text == "$coins" }

        fun order(row: Int) {
            Screens.clickRow(list, row, R.id.cl_coin)
            val page = Screens.start(CoinVipGiftActivity::class.java)
            TestServer.waitUntil { page.get().isFinishing }
            page.pause().stop().destroy()
        }
        // The store leaves the order unpaid: the order page closes and nothing is credited.
        order(1)
        assertEquals(coins, Screens.me().coins)

        BillingClient.setNextPurchase(Screens.purchase("coins_600"))
        order(1)
        assertEquals(coins + 600 + 60, Screens.me().coins)
        TestServer.waitUntil { wallet.findViewById<TextView>(R.id.tv_user_coin_num).text == "${coins + 660}" }

        // Only the open order page hears the store: one cancel logged, none by the pages closed before.
        val payLog = (BaseAliLog::class.java.getDeclaredField("mLogClient").apply { isAccessible = true }.get(PayAliLogHelper) as LogProducerClient).added
        val before = payLog.size
        order(0)
        assertEquals(listOf("cancel"), payLog.drop(before).filter { it["event_key"] == "coinPagemine_googlePay" }.map { it["googlepay_result"] })

        // A coin subscription's price opens its explanation.
        Screens.clickRow(list, 3, R.id.cl_coin_pay)
        Screens.open(CoinVipGiftActivity::class.java)
        assertEquals("$2.99", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_subscribe_price).text.toString())
    }

    /** The server's coin list with c1 on a limited-time offer and c4 a weekly plan, while [block] runs with that list. */
    private fun withWeeklyPlanAndOffer(block: (JsonObject) -> Unit) {
        val coins = BackendServer.backend!!.productList(JsonObject().apply { addProperty("productType", PayIntoType.CoinOnce.index) })
        val product = coins.getAsJsonArray("productList").map { it.asJsonObject }.associateBy { it.get("id").asString }
        product.getValue("c1").addProperty("activityType", 1)
        product.getValue("c4").addProperty("amount", 7)
        try {
            block(coins)
        } finally {
            product.getValue("c1").remove("activityType")
            product.getValue("c4").addProperty("amount", 30)
        }
    }

    /** Whether this text stays the same while the clock moves [seconds] on. */
    private fun TextView.unchangedAfter(seconds: Long) =
        text.toString().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)) } == text.toString()

    @Test
    fun theWalletShowsAWeeklyPlanAndItsOfferClockStopsWhileThePageIsAway() = withWeeklyPlanAndOffer {
        val page = Robolectric.buildActivity(CoinBuyActivity::class.java).setup()
        val wallet = page.get()
        val list = wallet.findViewById<RecyclerView>(R.id.rlv_list)
        fun clock() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_coin_clock)
        TestServer.waitUntil { wallet.countDownTimer != null && list.findViewHolderForAdapterPosition(3) != null }
        // A weekly plan shows its whole price.
        assertEquals("$2.99", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_price).text.toString())

        page.pause()
        assertTrue(clock().unchangedAfter(3))
        page.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(clock().unchangedAfter(2))
        page.pause().stop().destroy()
    }

    @Test
    fun theCoinDialogShowsAWeeklyPlan() = withWeeklyPlanAndOffer { coins ->
        AppConfigData.coinPayGoodsList = coins.toString()
        CoinVipGiftActivity.startActivity(main, CoinVipGiftType.COIN)
        val dialog = Screens.open(CoinVipGiftActivity::class.java).mCoinBuyDialog!!
        shadowOf(Looper.getMainLooper()).idle()
        val plan = dialog.findViewById<RecyclerView>(R.id.rlv_coin_list).findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("$2.99", plan.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("1 month", plan.findViewById<TextView>(R.id.tv_subscribe_info).text.toString())
    }

    @Test
    fun theVipDialogShowsAWeeklyPlanAndItsCloseButtonClosesItOnce() {
        AppConfigData.vipPayGoodsList = """{"productList": [{"name": "VIP 1 week", "price": 199, "productType": 2, "amount": 7}]}"""
        var closes = 0
        val dialog = VipPayDialog(main) {}.apply { setOnVipListener { closes++ }; show() }
        shadowOf(Looper.getMainLooper()).idle()
        val plan = dialog.findViewById<RecyclerView>(R.id.rlv_vip_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$1.99/ Month", plan.findViewById<TextView>(R.id.tv_vip_month_price).text.toString())
        Screens.tap(dialog.findViewById(R.id.iv_force_close))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closes)
    }

    @Test
    fun aGiftBeyondTheWalletOpensTheCoinDialogAndOneWithinItIsSentAndDebited() {
        Screens.me().coins = 60
        TestServer.waitUntil { !AppConfigData.giftList.isNullOrEmpty() }
        ChatMessageActivity.startActivity(main, "10001")
        val chat = Screens.open(ChatMessageActivity::class.java)
        chat.findViewById<View>(R.id.iv_gift).performClick()
        val panel = Screens.open(CoinVipGiftActivity::class.java)
        val gifts = panel.mGiftDialog!!.findViewById<RecyclerView>(R.id.rlv_gift)
        val coins = Screens.me().coins

        fun send(name: String) {
            val row = (0 until gifts.childCount).map { gifts.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_gift_name).text == name }
            Screens.idleThrottle()
            row.findViewById<View>(R.id.gift_item).performClick()
            panel.mGiftDialog!!.findViewById<View>(R.id.tv_send_gift).performClick()
        }
        send("Crown")
        TestServer.waitUntil { panel.mCoinBuyDialog?.isShowing == true }
        assertEquals(coins, Screens.me().coins)

        send("Rose")
        TestServer.waitUntil { panel.mGiftDialog?.isShowing == false }
        assertEquals(coins - 10, Screens.me().coins)
        assertEquals(CoinVipGiftActivity.GIFT_SEND_RESULT_CODE, shadowOf(panel).resultCode)

        // The chat takes the panel's result: the gift goes out as a message (its effect plays) and the chat stays open.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, shadowOf(panel).resultCode, shadowOf(panel).resultIntent)
        val rows = chat.findViewById<RecyclerView>(R.id.rlv_message_list)
        TestServer.waitUntil { (rows.models?.singleOrNull() as? MsgItemBean)?.sentStatus == MsgStatusEnum.success.value }
        assertEquals(ImMessageType.Gift, (rows.models!!.single() as MsgItemBean).type)
        assertFalse(chat.isFinishing)
    }

    @Test
    fun vipSubscribedInItsDialogShowsOnTheMineTab() {
        main.findViewById<View>(R.id.tab_5).performClick()
        val mine = main.findViewById<View>(R.id.force_vip_view)
        TestServer.waitUntil { mine.findViewById<View>(R.id.force_vip_root_layout).isShown }

        BillingClient.setNextPurchase(Screens.purchase("vip_quarter"))
        mine.findViewById<View>(R.id.tv_get_it_now).performClick()
        val page = Screens.open(CoinVipGiftActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        Screens.clickRow(dialog.findViewById(R.id.rlv_vip_list), 1, R.id.cl_vip_pay)
        Screens.tap(dialog.findViewById(R.id.tv_subscribe))
        TestServer.waitUntil { page.isFinishing }

        // the 3 months bought
        assertTrue(Screens.me().isVip(Screens.serverNow() + 89 * 86_400_000L))
        assertEquals(1, UserConfig.isOpenVip)
        TestServer.waitUntil { mine.findViewById<View>(R.id.vip_root_layout).isShown }
    }
}

/** Test helper (AttendanceTest and MineAndFollowTest use it too): the app as a user reaches it, and the server's view of that user. */
internal object Screens {

    /** A new visitor logged in and on MainActivity, with its product lists fetched and billing connected. */
    fun main(beforeMain: () -> Unit = {}): MainActivity {
        reset()
        NimStandIn.reset()
        TestServer.loginNewVisitor()
        beforeMain()
        val main = open(MainActivity::class.java)
        TestServer.waitUntil { IapUtils.iap?.connectionEstablishStatus == true && UserConfig.getUserCoinBalance() == me().coins }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The billing stand-in and connector, and a new EventBus, so that no page an earlier test left alive takes a purchase. */
    fun reset() {
        BillingClient.reset()
        IapUtils.clearIap()
        TestServer.newEventBus()
    }

    fun me() = BackendServer.backend!!.user(UserConfig.getUserId())!!

    /** The server's clock, which other tests may have moved ahead. */
    fun serverNow() = System.currentTimeMillis() + TestServer.clockOffset

    /** Builds the activity of [cls] that the app last asked to start (earlier start requests are passed over). */
    fun <T : Activity> open(cls: Class<T>): T = start(cls).get()

    /** As [open], handing back the controller, so that the test closes the page as the system does. */
    fun <T : Activity> start(cls: Class<T>): ActivityController<T> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup()
        }
    }

    /** BRV lets one click through a second: the clock moves on first. */
    fun idleThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun clickRow(list: RecyclerView, row: Int, id: Int) {
        idleThrottle()
        tap(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id))
    }

    /** A tap as a finger gives it: only on a view laid out with a size. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${view.resources.getResourceEntryName(view.id)} has no size", view.width > 0 && view.height > 0)
        view.performClick()
    }

    /** A paid purchase of [productId] as the store would hand it over. */
    fun purchase(productId: String) = Purchase(
        JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("productId", productId)
            .put("purchaseToken", "token-" + UUID.randomUUID()).put("purchaseState", Purchase.PurchaseState.PURCHASED).toString(),
        "signature"
    )
}

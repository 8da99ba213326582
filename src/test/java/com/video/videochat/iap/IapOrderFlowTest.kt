package com.video.videochat.iap

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.video.basemodel.ext.util.toJson
import com.video.videochat.TestServer
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.user.bean.IapOrderResBean
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.IapUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** A coin order through IapOrderViewModel and IapUtils' connector, the billing stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class IapOrderFlowTest {

    private lateinit var activity: Activity
    private val viewModel = IapOrderViewModel()
    private val billingResults = mutableListOf<Int>()
    private var confirmed: Boolean? = null

    @Before
    fun setUp() {
        TestServer.startForNewDevice()
        BillingClient.reset()
        IapUtils.clearIap()
        runBlocking {
            val visitor = ReqBean(RegisterReqBean(10, null, null))
            apiService.register(visitor)
            val login = apiService.login(visitor).data!!
            UserConfig.token = login.token
            UserConfig.userId = login.userId
            AppConfigData.coinPayGoodsList = apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.CoinOnce.index))).data.toJson()
            AppConfigData.vipPayGoodsList = apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.MemberSubscribe.index))).data.toJson()
        }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What CoinVipGiftActivity does: the order result starts the purchase, and the server's
        // confirm decides whether the purchase is granted.
        IapUtils.getInstance(activity)
        idle()
        val connector = IapUtils.getInstance(activity)!!
        connector.addBillingResultListener(object : BillingResultListener {
            override fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?) {
                billingResults.add(billingResult.responseCode)
            }

            override fun signatureValid(purchase: Purchase): Boolean =
                viewModel.confirmOrder(purchase.originalJson, purchase.signature).also { confirmed = it }
        })
        viewModel.orderResult.observeForever { resp: IapOrderResBean ->
            if (resp.isSuccess) connector.purchase(activity, resp.product!!.platformProductId!!, UserConfig.getUserId(), resp.orderNo!!)
        }
    }

    @After
    fun tearDown() {
        BillingClient.reset()
        IapUtils.clearIap()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun coins() = runBlocking { apiService.getUserWalletInfo(ReqBean(BaseModel())).data!!.goldNumber }

    private val product by lazy { GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java).productList[1] }

    private fun order(): IapOrderResBean {
        viewModel.googlePayOrder(product)
        val deadline = System.currentTimeMillis() + 10_000
        while (billingResults.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
        return viewModel.orderResult.value!!
    }

    @Test
    fun anOrderTheStoreLeavesUnpaidCreditsNothing() {
        val before = coins()
        val order = order()
        assertTrue(order.isSuccess)
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), billingResults)
        assertEquals(null, confirmed)
        assertEquals(before, coins())
    }

    @Test
    fun aPaidPurchaseIsConfirmedAndCreditsTheCoins() {
        val before = coins()
        // The order number is known only once ordered, so the purchase names no order
        // (obfuscatedProfileId) and the server takes the user's open order of that product.
        BillingClient.setNextPurchase(Purchase(JSONObject().put("orderId", "GPA.1").put("productId", product.platformProductId)
            .put("purchaseToken", "token-" + UUID.randomUUID()).put("purchaseState", Purchase.PurchaseState.PURCHASED).toString(), "signature"))
        val order = order()
        assertNotNull(order.orderNo)
        assertEquals(listOf(BillingClient.BillingResponseCode.OK), billingResults)
        assertEquals(true, confirmed)
        assertEquals(before + product.amount + (product.presentedGold ?: 0), coins())
    }
}

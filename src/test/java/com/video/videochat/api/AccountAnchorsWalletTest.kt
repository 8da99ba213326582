/*
 * Calls apiService suspend functions inside runBlocking against the server TestServer starts, with
 * a new device per test. logIn registers, logs in and stores the token in UserConfig, which later
 * calls then send. The server's clock and balances are changed through TestServer.clockOffset and
 * BackendServer.backend to reach expiry, replacement and wallet cases.
 */
package com.video.videochat.api

import android.os.Looper
import com.video.videochat.TestServer
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.home.data.req.AnchorListReqBean
import com.video.videochat.im.bean.SendGiftReqBean
import com.video.videochat.user.bean.RegisterReqBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The app's client (apiService) against the server stand-in: accounts and tokens, gifts and the wallet. */
@RunWith(RobolectricTestRunner::class)
class AccountAnchorsWalletTest {

    @Before
    fun setUp() {
        TestServer.startForNewDevice()
    }

    /**
     * The same visitor request each time; in each test it identifies the visitor of that test's
     * new device.
     */
    private fun visitor() = ReqBean(RegisterReqBean(10, null, null))

    private fun logIn(): String = runBlocking {
        apiService.register(visitor())
        // Storing the token is what makes the following calls authenticated.
        apiService.login(visitor()).data!!.token.also { UserConfig.token = it }
    }

    @Test
    fun newVisitorIsRefusedUntilRegisteredThenLogsIn() = runBlocking {
        // An unregistered visitor's login is refused with -1280.
        assertEquals(-1280, apiService.login(visitor()).code)
        val registered = apiService.register(visitor())
        assertEquals(0, registered.code)
        val login = apiService.login(visitor())
        assertEquals(0, login.code)
        // Register and login must agree on the user id.
        assertEquals(registered.data!!.userId, login.data!!.userId)
        UserConfig.token = login.data!!.token
        // With the token stored, the current-user call returns the same user.
        assertEquals(login.data!!.userId, apiService.getCurrentUserInfo(ReqBean(BaseModel())).data!!.userId)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val old = logIn()
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms moves the server clock eight days ahead, so the
        // stored token is expired when it is next read.
        TestServer.clockOffset += 8 * 24 * 3600 * 1000L
        // The call still ends with code 0: the client refreshed the token and repeated the call.
        val wallet = apiService.getUserWalletInfo(ReqBean(BaseModel()))
        assertEquals(0, wallet.code)
        // The stored token changed, which shows the refresh happened.
        assertNotEquals(old, UserConfig.token)
    }

    @Test
    fun aTokenReplacedByANewerLoginLogsOut() = runBlocking {
        val old = logIn()
        // A second login issues a newer token; the old one is put back to be refused.
        logIn()
        UserConfig.token = old
        // The refusal carries -32 in the response.
        assertEquals(-32, apiService.getUserWalletInfo(ReqBean(BaseModel())).code)
        // Running the looper lets the logout step posted to the main thread start its activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LogoutActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGiftTakesItsPriceFromTheWalletAndAGiftBeyondItIsRefused() = runBlocking {
        logIn()
        // The balance is set on the server's own record for this user, 60 coins.
        BackendServer.backend!!.user(apiService.getCurrentUserInfo(ReqBean(BaseModel())).data!!.userId!!)!!.coins = 60
        // The first anchor from a page of at most five is the gift's recipient.
        val anchor = apiService.getAnchorShowList(ReqBean(AnchorListReqBean(0, 5, null))).data!!.anchorList.first().userId
        val gifts = apiService.getGiftList(ReqBean(BasePaging())).data!!.records!!
        val before = apiService.getUserWalletInfo(ReqBean(BaseModel())).data!!.goldNumber
        // first throws if no gift costs at most the balance, which would fail the test.
        val cheap = gifts.first { it.price <= before }
        assertEquals(0, apiService.sendGift(ReqBean(SendGiftReqBean(anchor, cheap.id))).code)
        val after = apiService.getUserWalletInfo(ReqBean(BaseModel())).data!!.goldNumber
        // The wallet drops by exactly the gift's price: for example 60 − 50 = 50... before −
        // price.
        assertEquals(before - cheap.price, after)
        // A gift dearer than what is left must exist for the refusal check.
        val dear = gifts.first { it.price > after }
        assertEquals(-969, apiService.sendGift(ReqBean(SendGiftReqBean(anchor, dear.id))).code)
        // A refused gift leaves the balance where it was.
        assertEquals(after, apiService.getUserWalletInfo(ReqBean(BaseModel())).data!!.goldNumber)
    }
}

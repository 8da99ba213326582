/*
 * Runs the view models against the server that TestServer starts, each with a fresh device ID from
 * setUp. result observes a LiveData forever, triggers the call and runs the main looper until a
 * non-Loading value arrives. success and errCode unwrap that value. visitor performs the refused
 * login, registration and session storage that every test needs before calling authenticated view
 * models.
 */
package com.video.videochat

import android.os.Looper
import androidx.lifecycle.LiveData
import com.video.basemodel.state.ResultState
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.user.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The view models' results through the server stand-in: a success and an error of each. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRequestTest {

    @Before
    fun setUp() {
        // A new device ID per test makes the visitor unknown to the server, so the refused login
        // in visitor holds each time.
        TestServer.startForNewDevice()
    }

    /** Runs [call] and the main looper until [live] gets a new value other than Loading. */
    private fun <T> result(live: LiveData<T>, call: () -> Unit): T {
        val values = mutableListOf<T>()
        // Loading values are dropped, so only the final Success or Error counts as the result.
        val observer = androidx.lifecycle.Observer<T> { if (it !is ResultState.Loading) values += it }
        live.observeForever(observer)
        // observeForever hands over the LiveData's current value at once; clearing drops it, so a
        // second call on the same LiveData (as in the two sendGift calls) isn't answered by the
        // first result.
        values.clear()
        call()
        try {
            // 500 rounds of 10 ms sleeps give the server about five seconds to answer.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                // repeat is inline, so this return leaves result itself with the first value
                // collected.
                values.firstOrNull()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no result")
        } finally {
            // The observer is removed whether a value came or the wait timed out, so later calls
            // start with no leftover observer.
            live.removeObserver(observer)
        }
    }

    private fun <T> success(live: LiveData<ResultState<T>>, call: () -> Unit): T =
        when (val r = result(live, call)) {
            is ResultState.Success -> r.data
            else -> throw AssertionError(r.toString())
        }

    /**
     * The cast throws if the result is not an Error, which also fails the test.
     */
    private fun errCode(live: LiveData<out ResultState<*>>, call: () -> Unit): Int =
        (result(live, call) as ResultState.Error).error.errCode

    /** A visitor unknown to the server registers; its session is stored as LoginActivity does. */
    private fun visitor() {
        val login = LoginViewModel()
        // Before registering, the login is refused with -1280, the same code the client test
        // expects for a new visitor.
        assertEquals(-1280, errCode(login.loginResult) { login.login(RegisterReqBean(10, null, null)) })
        val session = success(login.registerResult) { login.register(RegisterReqBean(10, null, null)) }
        UserConfig.setToken(session.token)
        UserConfig.setUserId(session.userId)
    }

    @Test
    fun giftsAndPaidMediaAreChargedToTheWallet() {
        visitor()
        // The server-side balance is set directly, so the charges below start from 60 coins.
        BackendServer.backend!!.user(UserConfig.userId)!!.coins = 60
        val chat = ChatMessageViewModel()
        val kiss = GiftListItemModel("g2", 50)
        // The 50-coin gift is accepted: 60 − 50 leaves 10.
        assertTrue(result(chat.sendGiftResult) { chat.sendGift("10001", "g2", kiss) }.isSuccess)
        // The same gift again needs 50 but only 10 remain, so it is refused with -969.
        assertEquals(-969, result(chat.sendGiftResult) { chat.sendGift("10001", "g2", kiss) }.errCode)
        assertEquals(-1278, result(chat.payChatMediaResult) { chat.payForMedia("p1") }.errorCode)

        // A paid message comes back with what is to be sent.
        val text = result(chat.payForChatResult) { chat.payForChat(1, "10001", content = "hi") }
        assertTrue(text.isSuccess)
        assertEquals("hi", text.content)

        val profile = PersonalInfoDetailViewModel()
        // 10 is 60 minus the one accepted gift, so the refused gift, the refused media and the
        // paid message left the balance unchanged.
        assertEquals(10, success(profile.mMineInfoBeanResult) { profile.getCurrentUserInfo() }.goldNumber)
        // The reason of a report from the call screen is the entry at its index.
        success(profile.reportResult) { profile.report("10001", 0) }
    }

    @Test
    fun followReachesTheServer() {
        visitor()
        val follow = FollowListViewModel()
        // followUserResult carries both outcomes, so the success and the -2 error are read from
        // the same LiveData in turn.
        success(follow.followUserResult) { follow.followUser("10001") }
        assertEquals(-2, errCode(follow.followUserResult) { follow.followUser("99999") })
    }
}

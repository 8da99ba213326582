/*
 * Checks SendMessageUtils against the NimStandIn IM service under Robolectric: sending a text, a
 * refused send and the gate that decides whether a text needs paying for. The listener records
 * every sending callback with its error code and every final result. history() asks the IM service
 * what it stored for a peer. logIn() leaves each test logged in as non-VIP user "42" with no
 * free-message count. IM callbacks and listener calls arrive only when the main looper is drained,
 * so each step is followed by idle().
 */
package com.video.videochat.im.utils

import android.os.Looper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimStandIn
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.video.basemodel.base.appContext
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MsgStateListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat's pay-for-chat gate and sending through the IM stand-in. */
@RunWith(RobolectricTestRunner::class)
class SendMessageUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each onMsgSending call is kept in order with its error code, so the second send of a test is
     * read as sending[1].
     */
    private val sending = mutableListOf<Pair<MsgItemBean, Int>>()
    /**
     * Final results from onMsgSendResult; the refused send in the first test adds nothing that is
     * checked here.
     */
    private val results = mutableListOf<MsgItemBean>()
    private val listener = object : MsgStateListener {
        override fun onMsgSending(message: MsgItemBean, errorCode: Int) {
            sending += message to errorCode
        }

        override fun onMsgSendResult(message: MsgItemBean) {
            results += message
        }
    }

    @Before
    fun logIn() {
        // Robolectric gives each test a new Application, so the shared appContext is pointed at
        // this test's one before any code reads it.
        appContext = app
        // Clears the messages and login state that an earlier test left in the IM service.
        NimStandIn.reset()
        UserConfig.setUserId("42")
        UserConfig.setOpenVip(0)
        // The free-message count is cleared so that nothing from an earlier test carries over into
        // the gate checked below.
        UserConfig.freeMsgCount = null
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "token"))
        // The login result is posted to the main looper and is handled only when the looper runs.
        idle()
    }

    /**
     * Runs every task queued on the main looper, which is where the IM callbacks and listener
     * calls are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes up to 100 messages older than an anchor one minute in the future, so every message
     * sent during the test is included; only their contents are returned.
     */
    private fun history(account: String): List<String?> {
        var found: List<IMMessage> = emptyList()
        NIMClient.getService(MsgService::class.java).queryMessageListEx(
            MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis() + 60_000),
            QueryDirectionEnum.QUERY_OLD, 100, true
        ).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
            override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                // found is set only when the callback runs, which is during the idle() call below.
                found = result.orEmpty()
            }
        })
        idle()
        return found.map { it.content }
    }

    @Test
    fun aPaidTextIsSentAndARefusedOneStaysAFailedRowWithItsCode() {
        val utils = SendMessageUtils(app).setSendListener(listener)
        // With invalidMsg = true the text goes out: one sending callback with status sending, then
        // a success result of type UserText, and the text is stored for peer "7".
        utils.sendMsg(MsgTypeEnum.text.value, "7", "hello", invalidMsg = true)
        idle()
        assertEquals(MsgStatusEnum.sending.value, sending.single().first.sentStatus)
        assertEquals(ImMessageType.UserText, results.single().type)
        assertEquals(MsgStatusEnum.success.value, results.single().sentStatus)
        assertEquals(listOf("hello"), history("7"))

        // With invalidMsg = false the text is reported as sending with the given error code and
        // status fail, and the IM history for "7" stays unchanged.
        utils.sendMsg(MsgTypeEnum.text.value, "7", "no coins", invalidMsg = false, errorCode = -969)
        idle()
        assertEquals(-969, sending[1].second)
        assertEquals(MsgStatusEnum.fail.value, sending[1].first.sentStatus)
        assertEquals(listOf("hello"), history("7"))
    }

    @Test
    fun theGateSendsForVipAndTheServiceAccountAndElseAsksToPay() {
        var asked = 0
        val utils = SendMessageUtils(app).setSendListener(listener)
        // With VIP off, a text to an ordinary peer calls the pay lambda and is not sent, while a
        // text to AppConstant.SERVICE_ID is sent; so asked ends at 1.
        utils.validMsgSend(MsgTypeEnum.text.value, "7", "hi") { asked++ }
        utils.validMsgSend(MsgTypeEnum.text.value, AppConstant.SERVICE_ID, "help") { asked++ }
        idle()
        assertEquals(1, asked)
        assertEquals(emptyList<String>(), history("7"))
        assertEquals(listOf("help"), history(AppConstant.SERVICE_ID))

        // With VIP on, the same peer gets the text without asking, so asked stays at 1.
        UserConfig.setOpenVip(1)
        utils.validMsgSend(MsgTypeEnum.text.value, "7", "hi as vip") { asked++ }
        idle()
        assertEquals(1, asked)
        assertEquals(listOf("hi as vip"), history("7"))
    }
}

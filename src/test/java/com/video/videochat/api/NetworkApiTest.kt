/*
 * Builds the client from NetworkApi against a MockWebServer, answers with a body encrypted through
 * BodyCipher, and then checks both directions. The answer must reach the caller decrypted, and the
 * recorded request must carry the token header and an encrypted body.
 */
package com.video.videochat.api

import com.google.gson.JsonParser
import com.video.basemodel.base.appContext
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.interceptor.BodyCipher
import com.video.videochat.constants.UserConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A call through the app's client (NetworkApi's interceptor chain) to an HTTP server made here. */
@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {

    @Test
    fun theRequestLeavesEncryptedWithTheTokenAndTheAnswerIsReadDecrypted() = runBlocking {
        // appContext is set before the client is built, since the client depends on it.
        appContext = RuntimeEnvironment.getApplication()
        UserConfig.token = "token-7"
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(BodyCipher.encrypt("""{"code":0,"message":"","data":{"goldNumber":120}}""")))
            // The API is built against the mock server's own URL, not the configured base URL.
            val api = NetworkApi.INSTANCE.getApi(ApiService::class.java, server.url("/").toString())

            val wallet = api.getUserWalletInfo(ReqBean(BaseModel()))

            assertEquals(0, wallet.code)
            assertEquals(120, wallet.data!!.goldNumber)
            // The request the client sent, as the server received it.
            val sent = server.takeRequest()
            assertEquals("token-7", sent.getHeader("accessToken"))
            val wire = sent.body.readUtf8()
            // An encrypted body does not start with a JSON brace; the body itself is the failure
            // message.
            assertTrue(wire, !wire.trimStart().startsWith("{"))
            // Decrypting with BodyCipher yields JSON that has a data field, so the request's
            // payload survived the round trip.
            assertTrue(JsonParser.parseString(BodyCipher.decrypt(wire)).asJsonObject.has("data"))
        }
    }
}

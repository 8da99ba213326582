package com.video.videochat.api.interceptor

import com.video.videochat.constants.UserConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * The last interceptor before the network: it attaches the current token (so a request that
 * AuthTokenRefreshInterceptor sends again after a refresh carries the new one) and hands the
 * response body on decrypted, as JSON.
 */
class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(TOKEN_HEADER, UserConfig.token ?: "")
            .build()
        val response = chain.proceed(request)
        val text = response.body?.string()
        if (text.isNullOrEmpty()) return response.newBuilder().body((text ?: "").toResponseBody(null)).build()
        val json = try {
            BodyCipher.decrypt(text)
        } catch (e: Exception) {
            throw IOException("response body of ${request.url} could not be decrypted", e)
        }
        return response.newBuilder().body(json.toResponseBody(JSON)).build()
    }

    companion object {
        /** The request header with the session token. */
        const val TOKEN_HEADER = "accessToken"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

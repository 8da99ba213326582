/*
 * Logs each call to Logcat in two lines: the method, URL and body before proceeding, then the
 * code, URL and body after. The response is returned unchanged.
 */
package com.video.basemodel.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request with its body and each response with its code and body. */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() }
        Log.d(TAG, "--> ${request.method} ${request.url} $body")
        val response = chain.proceed(request)
        // peekBody copies up to MAX_BODY bytes without consuming the body, so the caller still
        // reads the whole response.
        Log.d(TAG, "<-- ${response.code} ${request.url} ${response.peekBody(MAX_BODY).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 250_000L
    }
}

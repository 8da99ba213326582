/*
 * Inspects every response body as JSON and acts on its top-level "code". A code of -32 opens
 * LogoutActivity. A code of -1 refreshes the token through the user service and retries the
 * original request. Any other code passes through unchanged. Reading the body consumes it, so each
 * pass-through path rebuilds the response around the string it has already read. The refreshed
 * token is kept in UserConfig.token, which is the state that concurrent calls and the refresh
 * check share.
 */
package com.video.videochat.api.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.video.videochat.R
import com.video.videochat.api.RetrofitBuild
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * desc : token拦截
 */
internal class AuthTokenRefreshInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()

        val response = chain.proceed(oldRequest)

        // string() consumes the one-shot body stream, so the original body can't be read again and
        // every returned response must be rebuilt from netResult.
        var netResult = response.body?.string()
        return if (TextUtils.isEmpty(netResult)) {
            // Picks the toast text: if the DNS lookup succeeds, the network is up and the server
            // reply is treated as the problem; otherwise a no-network message is shown.
            if (NetworkUtils.isAvailableByDns("www.google.com")) {
                ToastUtil.showToast(R.string.text_something_went_wong)
            } else {
                ToastUtil.showToast(R.string.text_no_network)
            }
            response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
        } else {
            val responseJsonObject: JsonObject
            try {
                responseJsonObject = JsonParser.parseString(netResult).asJsonObject
            } catch (e: Exception) {
                ToastUtil.showToast(R.string.text_data_parsing_exception)
                return response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
            }
            if (responseJsonObject.has("code")) {
                when (responseJsonObject["code"].asInt) {
                    -32 -> {
                        ActivityUtils.startActivity(LogoutActivity::class.java)
                        response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
                    }
                    -1 -> {
                        // Locks on this interceptor instance so that several requests failing with
                        // -1 at once refresh one at a time instead of each calling refreshToken.
                        synchronized(this) {
                            val oldToken = UserConfig.token
                            val nowToken = responseJsonObject.get("header")?.asJsonObject?.get("accessToken")?.asString
                            // Only refresh if no other request has already replaced the token
                            if (oldToken == nowToken) {
                                // intercept is synchronous, so the suspend refreshToken call is
                                // bridged with runBlocking, which blocks the OkHttp thread until
                                // the refresh returns.
                                val apiResult = runBlocking(Dispatchers.IO) {
                                    RetrofitBuild.userService.refreshToken(ReqBean(BaseModel()))
                                }
                                if (apiResult.code != 0) {
                                    ToastUtil.showToast(R.string.text_login_again)
                                    ActivityUtils.startActivity(LogoutActivity::class.java)
                                    response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
                                } else {
                                    UserConfig.token = apiResult.responseData!!.token
                                    // Retries the same request once; the retried response is
                                    // returned as it is, without this interceptor reading its code
                                    // again.
                                    chain.proceed(oldRequest)
                                }
                            } else {
                                chain.proceed(oldRequest)
                            }
                        }
                    }
                    else -> {
                        response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
                    }
                }
            } else {
                response.newBuilder().body(netResult!!.toResponseBody(response.body?.contentType())).build()
            }
        }
    }
}

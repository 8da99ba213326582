/*
 * Before each request, asks the ConnectivityManager behind appContext whether a network is up.
 * When none is, it rewrites the request to FORCE_CACHE, and otherwise passes it on unchanged.
 */
package com.video.basemodel.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.video.basemodel.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network connection a request is answered from the client's cache only. */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isConnected()) {
            // FORCE_CACHE lets OkHttp answer only from its cache, and it answers 504 when no
            // cached response matches.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline.
        return manager.activeNetworkInfo?.isConnected ?: false
    }
}

/*
 * Builds the app's HTTP stack by filling in the OkHttp and Retrofit builder hooks of
 * BaseNetworkApi, shared through one lazily created INSTANCE. The client gets a 10 MB disk cache,
 * cookies persisted in SharedPreferences, and Chucker capture. It also gets an ordered interceptor
 * chain and fixed timeouts. Retrofit gets a Gson-based converter.
 */
package com.video.videochat.api

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.video.basemodel.base.appContext
import com.video.basemodel.network.BaseNetworkApi
import com.video.basemodel.network.interceptor.CacheInterceptor
import com.video.basemodel.network.interceptor.TimeCalibrationInterceptor
import com.video.basemodel.network.interceptor.logging.LogInterceptor
import com.video.videochat.api.converter.MyGsonConverterFactory
import com.video.videochat.api.interceptor.AuthTokenRefreshInterceptor
import com.video.videochat.api.interceptor.DecryptionInterceptor
import com.video.videochat.api.interceptor.EncryptionInterceptor
import com.video.videochat.api.interceptor.HeadInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {
    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first reads still create exactly one NetworkApi.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            NetworkApi()
        })
    }

    /**
     * Created on first use, which needs appContext to be set by then. Cookies are kept in memory
     * by SetCookieCache and written through SharedPrefsCookiePersistor, so they survive process
     * restarts.
     */
    private val cookieJar: PersistentCookieJar by lazy {
// 创建持久化CookieJar
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(
            appContext), )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
// 创建 ChuckerCollector
        val chuckerCollector = ChuckerCollector(
            context = appContext,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR,            )
        // Stored bodies are capped at 250000 bytes. Response bodies are read even when the caller
        // does not consume them.
        val chuckerInterceptor = ChuckerInterceptor.Builder(appContext)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
        //缓存最大为10M
        builder.cache(Cache(File(appContext.cacheDir, "cache"), 10 * 1024 * 1024))
        // 设置CookieJar
        builder.cookieJar(cookieJar)

        // Interceptors run in add order for requests and in reverse order for responses. Chucker
        // therefore records each request before EncryptionInterceptor runs, and records each
        // response after DecryptionInterceptor and AuthTokenRefreshInterceptor have handled it.
        builder
            .addInterceptor(HeadInterceptor())
            .addInterceptor(CacheInterceptor())
            .addInterceptor(LogInterceptor())
            .addInterceptor(TimeCalibrationInterceptor())
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(EncryptionInterceptor())
            .addInterceptor(AuthTokenRefreshInterceptor())
            .addInterceptor(DecryptionInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // The same converter handles ReqBean bodies and ApiResult replies.
        builder.addConverterFactory(MyGsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}

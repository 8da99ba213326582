package com.video.basemodel.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds one OkHttpClient and the Retrofit services on it; the subclass sets up both builders.
 */
abstract class BaseNetworkApi {

    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    /** The service [serviceClass] at [baseUrl]. */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient))
            .build().create(serviceClass)

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}

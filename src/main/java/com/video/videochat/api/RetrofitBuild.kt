package com.video.videochat.api

import com.google.gson.Gson
import com.video.basemodel.network.interceptor.TimeCalibrationInterceptor
import com.video.videochat.AppEnvConfig
import com.video.videochat.api.converter.MyGsonConverterFactory
import com.video.videochat.api.interceptor.DecryptionInterceptor
import com.video.videochat.api.interceptor.EncryptionInterceptor
import com.video.videochat.api.interceptor.HeadInterceptor
import com.video.videochat.api.service.UserApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Every endpoint, on the app's client (NetworkApi) at the server's base URL. */
val apiService: ApiService by lazy {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, AppEnvConfig.API_ENV_URL)
}

/**
 * Services on a client of their own, without AuthTokenRefreshInterceptor: the token refresh runs
 * inside that interceptor, which holds its lock until the refresh answers.
 */
object RetrofitBuild {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(HeadInterceptor())
            .addInterceptor(TimeCalibrationInterceptor())
            .addInterceptor(EncryptionInterceptor())
            .addInterceptor(DecryptionInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl(AppEnvConfig.API_ENV_URL)
            .client(client)
            .addConverterFactory(MyGsonConverterFactory.create(Gson()))
            .build()
    }

    val userService: UserApiService by lazy { retrofit.create(UserApiService::class.java) }
}

package com.video.videochat.api.interceptor

import com.video.videochat.BuildConfig
import com.video.videochat.constants.AppConfigData
import com.video.videochat.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries: device type and id (the server keeps a visitor's
 * account by its device), app version and language.
 */
class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("deviceType", "android")
            .header("deviceId", DeviceUtils.getDeviceId() ?: "")
            .header("version", BuildConfig.VERSION_NAME)
            .header("language", AppConfigData.appLanguage)
            .build()
        return chain.proceed(request)
    }
}

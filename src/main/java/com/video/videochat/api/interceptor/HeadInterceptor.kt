package com.video.videochat.api.interceptor

import android.provider.Settings
import com.video.basemodel.base.appContext
import com.video.videochat.BuildConfig
import com.video.videochat.constants.AppConfigData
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
            .header("deviceId", Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .header("version", BuildConfig.VERSION_NAME)
            .header("language", AppConfigData.appLanguage)
            .build()
        return chain.proceed(request)
    }
}

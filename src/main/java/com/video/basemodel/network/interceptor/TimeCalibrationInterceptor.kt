package com.video.basemodel.network.interceptor

import com.video.basemodel.util.TimeManager
import okhttp3.Interceptor
import okhttp3.Response

/** Sets TimeManager's server clock from the Date header of each response. */
class TimeCalibrationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { TimeManager.calibrate(it.time) }
        return response
    }
}

package com.video.videochat.api

import com.google.gson.annotations.SerializedName
import com.video.basemodel.network.BaseResponse

/**
 * The server's envelope of every answer: code 0 is success, -1 an expired token and -32 a forced
 * logout (AuthTokenRefreshInterceptor reads code and header.accessToken from the raw JSON).
 */
class ApiResult<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("header") val header: Header? = null
) : BaseResponse<T>() {

    class Header(@SerializedName("accessToken") val accessToken: String? = null)

    override fun isSuccess() = code == 0
    override val responseCode: Int get() = code
    override val responseMsg: String get() = message ?: ""
    override val responseData: T? get() = data
}

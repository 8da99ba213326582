package com.video.basemodel.network

/** The server's envelope as the request helpers read it; the app's ApiResult extends it. */
abstract class BaseResponse<T> {
    /** true when the server accepted the call. */
    abstract fun isSuccess(): Boolean
    abstract val responseCode: Int
    abstract val responseMsg: String
    abstract val responseData: T?
}

package com.video.basemodel.network

/**
 * The error of a request: a server's error code and message, or [ERROR_NETWORK] with the text of
 * the exception that the call threw.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause) {

    companion object {
        /** The code of a request that failed without an answer from the server. */
        const val ERROR_NETWORK = -100000

        /** Wraps any throwable; an AppException passes through unchanged. */
        fun of(e: Throwable): AppException =
            e as? AppException ?: AppException(ERROR_NETWORK, e.message ?: e.toString(), e)
    }
}

package com.video.videochat.utils

object AESUtils {

    /**
     * The app hides some of its own strings this way. They are not decoded: the value handed in
     * comes back as it is, an opaque value that senders and receivers compare alike.
     */
    @Suppress("UNUSED_PARAMETER")
    fun decodeBody(body: String, key: String): String = body
}

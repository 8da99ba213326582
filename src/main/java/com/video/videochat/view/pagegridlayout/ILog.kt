package com.video.videochat.view.pagegridlayout

import android.util.Log

/**
 * The app's debug log.
 */
object ILog {
    private const val TAG = "ILog"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}

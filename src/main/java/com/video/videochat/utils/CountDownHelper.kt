package com.video.videochat.utils

import android.os.CountDownTimer

object CountDownHelper {

    /** How long an outgoing call rings before it is given up, in milliseconds. */
    const val RING_TIMEOUT = 30_000L

    /**
     * A one-second-step timer of [millisInFuture] milliseconds; [onTick] gets the milliseconds
     * left. The caller starts it.
     */
    fun countDownTimer(
        millisInFuture: Long = RING_TIMEOUT,
        onFinish: () -> Unit,
        onTick: (Long) -> Unit = {}
    ): CountDownTimer = object : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)
        override fun onFinish() = onFinish()
    }
}

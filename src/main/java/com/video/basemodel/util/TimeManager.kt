package com.video.basemodel.util

/**
 * The server's clock: the device clock plus the offset that TimeCalibrationInterceptor measures
 * on each response. Read as serviceTime or getServiceTime().
 */
object TimeManager {

    @Volatile
    private var offset = 0L

    /** Sets the offset from the server time [serverTime] (ms) read off a response. */
    fun calibrate(serverTime: Long) {
        offset = serverTime - System.currentTimeMillis()
    }

    /** The current server time in ms. */
    @get:JvmName("serviceTimeMillis")
    val serviceTime: Long
        get() = System.currentTimeMillis() + offset

    fun getServiceTime(): Long = serviceTime
}

package com.video.videochat.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /** Midnight (local time) of the day [now] falls in: the stamp of a calendar day. */
    fun getTodayTime(now: Long = System.currentTimeMillis()): Long =
        Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /** A duration in seconds as "mm:ss", or "H:mm:ss" from one hour on; below zero counts as zero. */
    fun getDurationConversion(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val rest = s % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.US, "%02d:%02d", minutes, rest)
    }

    fun getDurationConversion(seconds: Int): String = getDurationConversion(seconds.toLong())

    /** A date as "yyyy-MM-dd" (the VIP expiry). */
    fun getTime(time: Long): String = format("yyyy-MM-dd", time)

    /** The date and time in China (GMT+8), the time zone of the event logs. */
    fun getChineseTime(timeMs: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT+08:00")
        }.format(Date(timeMs))

    /** The full local date and time of a message, "yyyy-MM-dd HH:mm". */
    fun dateFormat(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** The local time of a message: "HH:mm" today, "MM-dd HH:mm" this year, else with the year. */
    fun getLocationTime(time: Long, now: Long = System.currentTimeMillis()): String {
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        return when {
            time >= getTodayTime(now) && time < getTodayTime(now) + DAY -> format("HH:mm", time)
            then.get(Calendar.YEAR) == today.get(Calendar.YEAR) -> format("MM-dd HH:mm", time)
            else -> format("yyyy-MM-dd HH:mm", time)
        }
    }

    private const val DAY = 24 * 60 * 60 * 1000L

    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(time))
}

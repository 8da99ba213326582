package com.video.videochat.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

/** The time rules that jobs rest on: the daily attendance stamp, durations and log times. */
class TimeUtilsTest {

    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    private fun at(day: Int, hour: Int, minute: Int = 0): Long = Calendar.getInstance().apply {
        clear()
        set(2026, Calendar.MARCH, day, hour, minute)
    }.timeInMillis

    @Test
    fun todayStampChangesOnlyAtLocalMidnight() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val morning = TimeUtils.getTodayTime(at(10, 0, 1))
        assertEquals(at(10, 0), morning)
        assertEquals(morning, TimeUtils.getTodayTime(at(10, 23, 59)))
        // MainActivity asks for attendance while the stored stamp is older than today's.
        val nextDay = TimeUtils.getTodayTime(at(11, 0, 1))
        assertTrue(morning < nextDay)
        assertEquals(at(11, 0), nextDay)
    }

    @Test
    fun durationsAndTimesAreFormatted() {
        assertEquals("00:00", TimeUtils.getDurationConversion(-5L))
        assertEquals("01:05", TimeUtils.getDurationConversion(65))
        assertEquals("59:59", TimeUtils.getDurationConversion(3599L))
        assertEquals("1:02:05", TimeUtils.getDurationConversion(3725L))
        // The event logs are in China time whatever the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertEquals("1970-01-01 08:00:00", TimeUtils.getChineseTime(0L))
        // A message of today shows its time only; an older one its date too.
        assertEquals("09:30", TimeUtils.getLocationTime(at(10, 9, 30), now = at(10, 20)))
        assertEquals("03-09 09:30", TimeUtils.getLocationTime(at(9, 9, 30), now = at(10, 20)))
    }
}

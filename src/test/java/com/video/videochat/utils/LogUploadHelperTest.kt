/*
 * Checks that LogUploadHelper.uploadPastLogs sends only logs of past days to storage and deletes
 * them locally, while today's log stays on the device. Files are written straight into
 * FileLogHelper.logDir(), and the stored copy is read back through AmazonS3Client.fileForUrl.
 * AwsUploadUtils.uploadLog returns null when it is given no file.
 */
package com.video.videochat.utils

import com.amazonaws.services.s3.AmazonS3Client
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.log.FileLogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Log upload: a past day's log goes to storage (AwsUploadUtils.uploadLog) and leaves the device; today's stays. */
@RunWith(RobolectricTestRunner::class)
class LogUploadHelperTest {

    @Test
    fun pastDaysLogsGoToStorageAndLeaveTheDevice() {
        UserConfig.setUserId("42")
        val dir = FileLogHelper.logDir().apply { mkdirs() }
        // A log from a fixed past day, named call_ followed by its yyyyMMdd date.
        val old = File(dir, "call_20200101.log").apply { writeText("old") }
        // Today's name is built with the same pattern in Locale.US, so the digits match the log
        // names.
        val today = File(dir, "call_${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}.log").apply { writeText("now") }

        // The return value counts uploaded logs, so 1 means only the past one went up.
        assertEquals(1, LogUploadHelper.uploadPastLogs())
        assertFalse(old.exists())
        assertTrue(today.exists())
        // The stored path contains the folder "log", the log's day, user id "42" and the file
        // name.
        val stored = AmazonS3Client.fileForUrl(RuntimeEnvironment.getApplication(), "https://cdn.example/log/20200101/42/call_20200101.log")
        assertEquals("old", stored.readText())
        // a log without a file reports that nothing went up
        assertNull(AwsUploadUtils.getInstance().uploadLog("log", null, HashMap()))
    }
}

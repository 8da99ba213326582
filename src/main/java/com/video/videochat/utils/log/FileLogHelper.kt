package com.video.videochat.utils.log

import com.video.basemodel.base.appContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends to a day's log file, files/log/<name>_<yyyyMMdd>.log; LogUploadHelper uploads the
 * files of past days.
 */
class FileLogHelper(private val name: String = "video_call") {

    /** One line, stamped with the local time. */
    fun file(content: String) {
        append(SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date()) + " " + content + "\n")
    }

    /** A banner written as it is (the start and end of a call). */
    fun fileHeader(content: String) {
        append(content)
    }

    @Synchronized
    private fun append(text: String) {
        try {
            val dir = logDir()
            dir.mkdirs()
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            File(dir, "${name}_$day.log").appendText(text)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        fun logDir(): File = File(appContext.filesDir, "log")
    }
}

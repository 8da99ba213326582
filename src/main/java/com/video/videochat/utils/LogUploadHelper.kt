package com.video.videochat.utils

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.log.FileLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Uploads the log files of past days (FileLogHelper) to storage, under log/<day>/<userId>/, and
 * deletes each one that went up. Today's files keep growing and wait for a later start.
 */
object LogUploadHelper {

    fun uploadLogFile(context: Activity, viewModel: BaseViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            uploadPastLogs()
        }
    }

    /** Returns how many files went up. */
    fun uploadPastLogs(): Int {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val files = FileLogHelper.logDir().listFiles() ?: return 0
        var uploaded = 0
        files.forEach { file ->
            val day = Regex("_(\\d{8})\\.log$").find(file.name)?.groupValues?.get(1) ?: return@forEach
            if (day >= today) return@forEach
            val params = HashMap<String, Any>()
            params["folderName"] = "$day/${UserConfig.userId}"
            val url = AwsUploadUtils.getInstance().uploadLog("log", file.absolutePath, params)
            if (url != null) {
                file.delete()
                uploaded++
            }
        }
        return uploaded
    }
}

package com.video.videochat.model

import com.blankj.utilcode.util.GsonUtils
import com.video.basemodel.base.appContext
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.CountryModel
import java.io.File
import java.util.Locale

/** Country names and flags by ISO country code. */
object CountryHelper {

    /** The name from the server's country list when it holds the code, else the system's name. */
    fun getCountryNameByCode(code: String?): String? {
        if (code.isNullOrEmpty()) return null
        val cached = try {
            GsonUtils.fromJson(AppConfigData.countryList, CountryModel::class.java)?.countryList
        } catch (e: Exception) {
            null
        }
        cached?.firstOrNull { it.countryCode.equals(code, true) }?.countryName?.let { return it }
        return Locale("", code).displayCountry.ifEmpty { code }
    }

    /** The path of the flag image kept for [code] under the app's files, or null when there is none. */
    fun getNationalFlag(code: String?): String? {
        if (code.isNullOrEmpty()) return null
        val file = File(appContext.filesDir, "flags/${code.lowercase(Locale.ROOT)}.png")
        return if (file.exists()) file.path else null
    }
}

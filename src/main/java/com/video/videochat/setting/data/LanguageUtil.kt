package com.video.videochat.setting.data

import com.video.videochat.constants.AppConfigData

object LanguageUtil {

    /** True when the app's texts are Arabic. */
    fun isArLanguage(): Boolean = AppConfigData.appLanguage == "ar"
}

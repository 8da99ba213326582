/*
 * Copies values from the global configuration response into AppConfigData and UserConfig, and
 * keeps stored values when the response lacks them.
 */
package com.video.videochat.utils

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.model.GlobalConfigurationResBean

object AppConfigHelper {

    fun assignGlobeData(bean: GlobalConfigurationResBean) {
        AppConfigData.frequency = bean.screenshotsFrequency.toJson()
        // A zero or negative id in the response leaves the current zego app id unchanged.
        if (bean.zegoAppId > 0) {
            AppConfigData.zegoAppId = bean.zegoAppId
        }
        // A null sign leaves the stored sign unchanged.
        bean.zegoSign?.let {
            AppConfigData.zegoAppSign = it
        }

        // 审核状态
        UserConfig.approvalState = bean.examineStatus
    }
}

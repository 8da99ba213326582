/*
 * Copies the web page addresses present in an H5 configuration into AppConfigData; null fields
 * keep their earlier values.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.H5ConfigurationResBean

//H5配置
val h5ConfigObserver = { it: H5ConfigurationResBean ->
    if (it.webUrl != null) {
        // Fields are checked separately, so a partial configuration updates only what it carries.
        if (it.webUrl?.userLevel != null) {
            AppConfigData.userLevelH5Page = it.webUrl?.userLevel!!
        }
        if (it.webUrl?.anchorLevel != null) {
            AppConfigData.anchorLevelH5Page = it.webUrl?.anchorLevel!!
        }
        if (it.webUrl?.userBills != null) {
            AppConfigData.userBillingH5Page = it.webUrl?.userBills!!
        }
    }
}

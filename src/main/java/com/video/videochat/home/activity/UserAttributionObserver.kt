/*
 * Marks user attribution as succeeded; the response content itself is ignored.
 */
package com.video.videochat.home.activity

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.constants.AppConfigData

val userAttributionObserver = { it: BaseResBean ->
    AppConfigData.userAttributionSuccess = true
}

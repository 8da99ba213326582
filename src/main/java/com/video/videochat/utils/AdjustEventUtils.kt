/*
 * Sends Adjust events tagged with the user, the device, the Adjust id and fixed app and channel
 * labels. The one-argument overload fills in the current user id from UserConfig and then
 * delegates to the two-argument overload.
 */
package com.video.videochat.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.netease.nimlib.sdk.util.NIMUtil
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig

object AdjustEventUtils {

    fun trackEvent(token: String) {
        trackEvent(token, UserConfig.userId)
    }

    fun trackEvent(token: String?, userId: String?) {
        // Only the main process reports events, so secondary processes of the app send nothing.
        if (!NIMUtil.isMainProcess(App.sInstance)) {
            return
        }
        val adjustEvent = AdjustEvent(token)
        adjustEvent.addCallbackParameter("userId", userId)
        adjustEvent.addCallbackParameter("deviceId", DeviceUtils.getDeviceId())
        // The live Adjust id is used when it is available; otherwise the cached value from
        // AppConfigData is used.
        adjustEvent.addCallbackParameter(
            "adid",
            Adjust.getAdid() ?: AppConfigData.adid.value
        )
        // The commit time is sent in whole seconds, so 1700000000999 ms becomes "1700000000".
        adjustEvent.addCallbackParameter("commitTime", (System.currentTimeMillis() / 1000).toString())
        adjustEvent.addCallbackParameter("appName", "gpstore_kkpro")
        adjustEvent.addCallbackParameter("version", "1.0.0")
        adjustEvent.addCallbackParameter("channelCode", "GooglePlay_kkpro")
        Adjust.trackEvent(adjustEvent)
    }
}

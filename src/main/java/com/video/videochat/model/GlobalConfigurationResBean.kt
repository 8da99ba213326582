package com.video.videochat.model

import com.video.videochat.api.bean.BaseResBean

/**
 * The app's settings from the server: updates per store, free video times, the coin offer's
 * length (seconds), the Zego credentials, the review status and the call snapshot intervals
 * ("startMinute-endMinute" to seconds, kept as text).
 */
class GlobalConfigurationResBean : BaseResBean() {
    var forceUpdate: Map<String, AppUpdate>? = null
    var timeIntervalForFreeTimes = 0
    var freeTimesExpiredAt = 0
    var goldCoinOfferDuration: Long? = null
    var showPrice = 0
    var screenshotsFrequency: Map<String, String>? = null
    var zegoAppId = 0L
    var zegoSign: String? = null
    var examineStatus = 0

    /**
     * An update of the app: isForceUpdate 1 allows no dismissal.
     */
    class AppUpdate {
        var version: String? = null
        var isForceUpdate = 0
        var dowloadUrl: String? = null
        var arPhotoUrl: String? = null
        var enPhotoUrl: String? = null
    }
}

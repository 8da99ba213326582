/*
 * Applies a received global configuration: logs it as JSON, hands it to AppConfigHelper, and
 * copies the free-times, offer-duration and price fields into shared config. Only after that does
 * it ask the activity whether to update.
 */
package com.video.videochat.home.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.utils.AppConfigHelper

class GlobalConfigObserver(private val activity: MainActivity) : (GlobalConfigurationResBean) -> Unit {
    override fun invoke(it: GlobalConfigurationResBean) {
        LogUtils.e("startApp", it.toJson())
        AppConfigHelper.assignGlobeData(it)
        AppConfigData.timeIntervalForFreeTimes = it.timeIntervalForFreeTimes
        AppConfigData.freeTimesExpiredAt = it.freeTimesExpiredAt
        // Passes the same two values just stored in AppConfigData, so the view and the shared
        // config agree.
        activity.mViewBind.vipFreeVideo.setData(it.timeIntervalForFreeTimes, it.freeTimesExpiredAt)
        UserConfig.gold_coin_offer_duration = it.goldCoinOfferDuration
        UserConfig.showPrice= it.showPrice
        activity.whetherUpdate(it.forceUpdate)
    }
}

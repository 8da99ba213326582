/*
 * Logs named events to Firebase Analytics, each with a single VALUE parameter: a fixed 1 for plain
 * events and the price for purchase events.
 */
package com.video.videochat.utils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.ktx.Firebase

/**
 * firebase埋点工具类
 */
object FirebaseEventUtils {

    const val MANUAL_EVENT = "manual_event"
    const val MANUAL_VIP_PURCHASE = "manual_vip_purchase"
    const val MANUAL_RECHARGE_PURCHASE = "manual_recharge_purchase"

    /**
     * 上报手动触发的事件
     */
    fun reportEvent(name: String) {
        // VALUE is always 1, so each call counts once.
        Firebase.analytics.logEvent(
            name,
            ParametersBuilder().param(FirebaseAnalytics.Param.VALUE, 1L).bundle
        )
    }

    /**
     * 上报支付金额事件
     */
    fun reportEvent(name: String, price: Double) {
        // The price is sent as a double under the same VALUE key that counted events use.
        Firebase.analytics.logEvent(
            name,
            ParametersBuilder().param(FirebaseAnalytics.Param.VALUE, price).bundle
        )
    }
}

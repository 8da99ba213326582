/*
 * Sends payment and VIP-page events to an Aliyun log service through a LogProducerClient built in
 * init. Every event reuses the inherited mLog object: trackVipPage clears it, adds the common
 * fields through putPubParams, then adds the event's own fields. An event source set earlier is
 * attached to each event until it is replaced.
 */
package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.TimeUtils

object PayAliLogHelper : BaseAliLog() {

    private var mEventSource: String? = null

    override fun init() {
        // Any failure while building the config or client is swallowed and mLogClient stays unset,
        // so later addLog calls are skipped by the safe call.
        try {
            val config = LogProducerConfig(
                END_POINT,
                LOG_PROJECT_NAME,
                AESUtils.decodeBody(
                    "OFVYnHbhErg1XAehhZg%2BDzfEGvPZRgNU7EAqh%2FZ385gYOspJDq1U2ldfFQ%3D%3D%0A",
                    "YOUR_AES_KEY"
                ),
                ACCESS_KEY_ID,
                ACCESS_KEY_SECRET
            )
            mLogClient = LogProducerClient(config)
        } catch (ignored: Exception) {
        }
    }

    fun setEventSource(eventSource: String?) {
        mEventSource = eventSource
    }

    fun trackVipPage(
        eventKey: String? = null,
        productId: String? = null,
        googlePayResult: String? = null,
        googlePayErrorCode: String? = null,
    ) {
        val log = mLog
        // Clearing first keeps the previous event's fields out; for example, a product_id from one
        // call would otherwise remain when the next call passes null.
        log.content.clear()
        putPubParams()
        mEventSource?.let { log.putContent("event_source", it) }
        eventKey?.let { log.putContent("event_key", it) }
        productId?.let { log.putContent("product_id", it) }
        googlePayResult?.let { log.putContent("googlepay_result", it) }
        googlePayErrorCode?.let { log.putContent("googlepay_errorcord", it) }
        mLogClient?.addLog(mLog)
    }

    private fun putPubParams() {
        val log = mLog
        // Formatted once so event_time and date hold the same string.
        val withTime = TimeUtils.getChineseTime(TimeManager.getServiceTime())
        log.putContent("user_country", UserConfig.userCountry)
        log.putContent("event_time", withTime)
        log.putContent("date", withTime)
        log.putContent("app_name", "gpstore_kkpro")
        log.putContent("version", "1.0.0")
        log.putContent("user_id", UserConfig.userId)
        log.putContent("os_name", "Android")
        log.putContent("network", NetworkStateHelper.getNetworkType())
    }

}

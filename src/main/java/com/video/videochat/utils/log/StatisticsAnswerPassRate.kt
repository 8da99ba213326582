/*
 * Records video-call connection steps, such as room state, stream publishing and playing, and the
 * first frame, as events to an Aliyun log through its own LogProducerClient set up in init. The
 * constants are the eventType values that callers pass to logBehavior. logBehavior fills the
 * inherited mLog with the call details and the shared app fields, then queues it.
 */
package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.TimeUtils

/**
 * 视频接通率
 **/
object StatisticsAnswerPassRate : BaseAliLog() {
    const val ROOM_STATE = "room_state"
    const val PUBLISHING_STREAM = "publishing_stream"
    const val PLAYING_STREAMING = "playing_stream"
    const val START_PLAYING_STREAMING = "start_playing_stream"
    const val START_PUBLISHING_STREAM = "start_publishing_stream"
    const val FIRST_FRAME = "first_frame"
    const val ROOM_USER_STATE = "room_user_state"

    override fun init() {
        // Exceptions are ignored here, so if setup fails mLogClient stays unset and logBehavior
        // queues nothing.
        try {
            val config = LogProducerConfig(
                END_POINT,
                LOG_PROJECT_NAME,
                AESUtils.decodeBody(
                    "Ix80bj0TULlRsGkeq8WUtcAK4mom0sVywCHNCbWQeTDZ9sVn9q6CssyrLxSqRJIavXg%3D%0A",
                    "YOUR_AES_KEY"
                ),
                ACCESS_KEY_ID,
                ACCESS_KEY_SECRET
            )
            mLogClient = LogProducerClient(config)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 记录行为
     * @param eventType 事件类型
     * @param callOut   请求 发起/接收
     * @param anchorId  对象id
     * @param roomId   roomId
     * @param time    时间戳
     * @param state    状态
     * @param errorCode   错误码
     */
    fun logBehavior(
        eventType: String,
        callOut: Int,
        anchorId: String?,
        roomId: String?,
        time: Long,
        state: Int = -1,
        errorCode: Int = -1
    ) {
        // callOut is stored as its number string under callVideo. state and errorCode default to
        // -1, so an event logged without them records "-1" for both.
        mLog.putContent("eventType", eventType)
        mLog.putContent("callVideo", callOut.toString())
        mLog.putContent("anchorId", anchorId)
        mLog.putContent("roomId", roomId)
        mLog.putContent("callTime", TimeUtils.getChineseTime(time))
        mLog.putContent("state", state.toString())
        mLog.putContent("errorCode", errorCode.toString())
        // Despite the key name, this is the formatted server time string, not milliseconds;
        // callTime above formats the caller's time the same way.
        mLog.putContent("eventTimeMs", TimeUtils.getChineseTime(TimeManager.getServiceTime()))
        mLog.putContent("appName", "gpstore_kkpro")
        mLog.putContent("appVersion", "1.0.0")
        mLog.putContent("userId", UserConfig.userId)
        mLog.putContent("osName", "Android")
        mLog.putContent("network", NetworkStateHelper.getNetworkType())
        mLogClient?.addLog(mLog)
    }

}

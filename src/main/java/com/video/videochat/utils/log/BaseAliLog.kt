package com.video.videochat.utils.log

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient

/**
 * Base of the Aliyun log senders: each subclass builds its client in [init], which runs when the
 * sender is first used, and fills the one reused [mLog] per event.
 */
abstract class BaseAliLog {

    protected var mLogClient: LogProducerClient? = null

    protected val mLog: Log = Log()

    abstract fun init()

    init {
        init()
    }

    companion object {
        const val END_POINT = "https://log.example"
        const val LOG_PROJECT_NAME = "videochat"
        const val ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID"
        const val ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET"
    }
}

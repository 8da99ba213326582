package com.video.videochat.view

/** One queued display job: [show] is called with [data] when [MsgQueueHelper] reaches it. */
class TaskStack<T>(val key: String?, val data: T, val show: (T) -> Unit) {

    fun run() {
        show(data)
    }
}

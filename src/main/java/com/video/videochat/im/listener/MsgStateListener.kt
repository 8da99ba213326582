package com.video.videochat.im.listener

import com.video.videochat.im.bean.MsgItemBean

/** Told when a message starts sending (or is stored as failed with an error code) and when its send ends. */
interface MsgStateListener {
    fun onMsgSending(message: MsgItemBean, errorCode: Int = 0)

    fun onMsgSendResult(message: MsgItemBean)
}

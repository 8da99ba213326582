/*
 * Callbacks for a translation's outcome: success with a title or with the message item, each with
 * a list position, or failure.
 */
package com.video.videochat.im.listener

import com.video.videochat.im.bean.MsgItemBean

/** Results of TranslateUtil. */
interface MessageTranslateListener {
    fun onMessageTranslateSuccess(translateText: String, title: String, position: Int)

    fun onMessageTranslateSuccess(msgItemBean: MsgItemBean, translateText: String, position: Int)

    fun onMessageTranslateFailure()
}

package com.video.videochat.im.model

/** A row of the notification list: a system notification with its action. */
class MessageNotificationModel {
    var wangyiMsgType: String? = null
    var title: String? = null
    var content: String? = null
    var action: Any? = null
    var redirectDetail: Any? = null
    var time: Long = 0
}

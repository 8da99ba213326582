package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

/** A call signal (answer, refuse, cancel, busy, screen shown, match) for the open call screen. */
class VideoMessage(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** The server ended a call. */
class HangupVideo(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** A call was ended for a violation. */
class ViolationNotify(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** A gift was received during a call. */
class ReceiveGift(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** Asks for the review page after a call that ran. */
class ShowReviewPage {
    var userId: String? = null
    var orderId: String? = null
    var headUrl: String? = null
}

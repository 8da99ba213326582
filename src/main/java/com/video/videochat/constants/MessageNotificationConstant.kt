package com.video.videochat.constants

/** The remote-extension key of a system-style IM text message, and its kinds. */
object MessageNotificationConstant {

    /** The key that SendMessageUtils writes the kind under. */
    const val NOTIFICATION_WANGYI_MSG = "wangYiMsgType"

    /** A gift sent (SendMessageUtils.sendGiftMsg). */
    const val MSG_SEND_MINE_GIFT = "send_mine_gift"

    const val MSG_CARD_MATCH_SUCCESS = "card_match_success"

    const val MSG_ATTENTION = "attention"

    const val MSG_HANGUP_VIDEO = "hangup_video"
}

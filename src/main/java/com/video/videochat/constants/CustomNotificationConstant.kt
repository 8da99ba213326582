/*
 * Five string constants and no logic; each value is its constant's name written in lower case.
 */
package com.video.videochat.constants

/** The msgTypeCode values of IM custom notifications. */
object CustomNotificationConstant {

    const val NOTIFICATION_SYSTEM_PAY_MEDIA = "notification_system_pay_media"

    const val DYNAMIC_MESSAGE_COMMENTS = "dynamic_message_comments"

    const val DYNAMIC_MESSAGE_LIKE = "dynamic_message_like"

    const val USER_NEW_TOTAL_BROADCAST = "user_new_total_broadcast"

    const val PAY_VIP_OTHER_SUCCESS = "pay_vip_other_success"
}

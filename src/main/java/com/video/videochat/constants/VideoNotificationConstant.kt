/*
 * Holds notification and message-type strings as lazily computed read-only properties on a
 * singleton object. Each value is produced on first access and then cached, because Kotlin's
 * default lazy delegate runs its initializer once and synchronizes that first read across threads.
 * Most properties call a helper function, while two decode a literal with AESUtils.decodeBody, so
 * no string is known until the code runs.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

object VideoNotificationConstant {

    //系统来电
    val NOTIFICATION_SYSTEM_CALL: String by lazy {
        notificationSystemCall()
    }
    //系统假视频消息
    val NOTIFICATION_SYSTEM_FAKE_VIDEO: String by lazy {
        notificationSystemFakeVideo()
    }

    val VIDEO_CALL_HANG_UP: String by lazy {
        // The literal is decoded only on the first read of this property. Later reads return the
        // cached result.
        AESUtils.decodeBody("6s%2BQW1QYjxheLv5EeEJ6PAq%2Fl4GWaULze%2B46bMXZnkfXloQ%2BXTDeHA%3D%3D%0A","AES_KEY_PLACEHOLDER")
    }

    val MSG_USER_RECHARGE_TYPE: String by lazy {
        msgUserRechargeType()
    }

    val HANG_UP_MSG: String by lazy {
        hangUpMsg()
    }

    val BUSY_REFUSE_MSG: String by lazy {
        busyRefuseMsg()
    }

    val CANCEL_MSG: String by lazy {
        cancelMsg()
    }

    val REFUSE_MSG: String by lazy {
        refuseMsg()
    }

    val VIDEO_CALL_MESSAGE_PORNOGRAPHIC: String by lazy {
        videoCallMessagePornographic()
    }

    val VIDEO_CALL_MATCH: String by lazy {
        videoCallMatch()
    }

   //通知不支持当前通话方式
    val CALL_VIDEO_MSG: String by lazy {
        callVideoMsg()
    }
    //扣聊币成功
    val VIDEO_CALL_DEDUCTION_SUCCESS: String by lazy {
        // This is the same first-read decoding pattern as VIDEO_CALL_HANG_UP, with a different
        // encoded literal.
        AESUtils.decodeBody("Zps6y5W%2B%2FlbSgCGcQlCDPUJE9DPbSPx2uJn077bwr0h3yqnhNFfA2nCTce%2B1MtquqyQnq%2BI%3D%0A","AES_KEY_PLACEHOLDER")
    }

    val RECEIVE_MSG: String by lazy {
        receiveMsg()
    }
    //    显示动态界面（横幅提醒）
    val SHOW_ACTIVITY_MSG: String by lazy {
        showActivityMsg()
    }
    //    通话聊天的消息通知
    val VIDEO_CALL_ANCHOR_MASS: String by lazy {
        videoCallAnchorMass()
    }

    val MSG_USER_RECHARGE_SUCCESS_TYPE: String by lazy {
        msgUserRechargeSuccessType()
    }

    val VIDEO_ROOM_CLOSE: String by lazy {
        videoRoomClose()
    }

    //该产品的大环境
    val MARKET_SPACE: String by lazy {
        marketSpace()
    }
}

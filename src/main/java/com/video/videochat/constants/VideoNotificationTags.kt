package com.video.videochat.constants

// The message tags of VideoNotificationConstant. The app hides their text; each function gives
// its own distinct opaque value instead, which senders and receivers compare alike.

fun notificationSystemCall(): String = "notificationSystemCall"

fun notificationSystemFakeVideo(): String = "notificationSystemFakeVideo"

fun msgUserRechargeType(): String = "msgUserRechargeType"

fun hangUpMsg(): String = "hangUpMsg"

fun busyRefuseMsg(): String = "busyRefuseMsg"

fun cancelMsg(): String = "cancelMsg"

fun refuseMsg(): String = "refuseMsg"

fun videoCallMessagePornographic(): String = "videoCallMessagePornographic"

fun videoCallMatch(): String = "videoCallMatch"

fun callVideoMsg(): String = "callVideoMsg"

fun receiveMsg(): String = "receiveMsg"

fun showActivityMsg(): String = "showActivityMsg"

fun videoCallAnchorMass(): String = "videoCallAnchorMass"

fun msgUserRechargeSuccessType(): String = "msgUserRechargeSuccessType"

fun videoRoomClose(): String = "videoRoomClose"

fun marketSpace(): String = "marketSpace"

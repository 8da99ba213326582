package com.video.videochat.video.bean

import com.video.videochat.home.dialog.PayType
import com.video.videochat.video.VipRechargeType

/**
 * Which purchase a call screen has opened, and why its VIP purchase was opened.
 */
class VideoPayType {
    var payType: PayType? = null
    var openVipType: VipRechargeType = VipRechargeType.NONE
}

package com.video.videochat.video

/**
 * Why the VIP purchase of a call was opened.
 */
enum class VipRechargeType {
    NONE, AnchorCall, CameraSwitch, FreeVideoCall
}

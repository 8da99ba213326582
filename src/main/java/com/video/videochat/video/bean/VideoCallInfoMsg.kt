package com.video.videochat.video.bean

/**
 * The call invitation sent to the other party (read there as an IM notification's msgData).
 */
data class VideoCallInfoMsg(
    val roomId: String?,
    val recodeId: String?,
    val startCallTime: Long,
    val videoPrice: Int
)

/*
 * Mutable call state: room, both users, call direction, record id, time and wait-video flag.
 */
package com.video.videochat.video.bean

data class VideoCallInteractBean(
    var roomId: String?,
    var userId: String,
    var otherUserId: String,
    var callOut: Boolean = true,
    var recordId: String = "",
    var time: Long = 0L,
    var openWaitVideo: Boolean = false
)

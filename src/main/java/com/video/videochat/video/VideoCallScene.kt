package com.video.videochat.video

/**
 * Where a call was dialled from; value is sent with the call.
 */
enum class VideoCallScene(val value: Int) {
    NONE(0),
    ANCHOR_LIST(1),
    ANCHOR_INFORMATION(2),
    PRIVATE_CHAT_CONVERSATION(3),
    SYSTEM_MASS_SENDING(4)
}

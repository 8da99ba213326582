package com.video.videochat.video

/**
 * Why a call ended; type is sent to the server and to the other party.
 */
enum class VideoHangUpCode(val type: Int) {
    CANCEL(1),
    REFUSE(2),
    CALLER_HANGUP(3),
    TARGET_HANGUP(4),
    NOT_SUFFICIENT_FUNDS(5),
    CONNECTED_FAIL(6),
    BUSY(7),
    VIOLATION(8),
    TIME_OUT(9)
}

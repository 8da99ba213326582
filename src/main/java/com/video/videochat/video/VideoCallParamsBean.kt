package com.video.videochat.video

import java.io.Serializable

/**
 * What a call screen is started with: the other party, the price per minute, the direction, and
 * the room and record ids once they are known.
 */
class VideoCallParamsBean : Serializable {
    var userId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var pictureFrame: String? = null
    var callPrice = 0
    var callOut = true
    var roomId: String = ""
    var recordId: String = ""
    var openWaitVideo = false
}

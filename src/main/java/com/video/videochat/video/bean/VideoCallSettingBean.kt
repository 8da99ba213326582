package com.video.videochat.video.bean

/**
 * The switches of a call: camera, microphone, which camera, which window is large, and whether
 * the call is held for a recharge.
 */
class VideoCallSettingBean {
    var cameraOpen = true
    var muteMic = false
    var frontCamera = true
    var selfLarge = false
    var hangup = false
}

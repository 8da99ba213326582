package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseResBean

/**
 * startTime: when the call connected, in milliseconds of the server's clock.
 */
class VideoConnectionResBean : BaseResBean() {
    var startTime = 0L
}

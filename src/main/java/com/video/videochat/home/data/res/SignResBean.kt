package com.video.videochat.home.data.res

/**
 * One day of the attendance grid.
 */
class SignResBean {
    var day: String? = null
    var type: SignBean? = SignBean.Default
}

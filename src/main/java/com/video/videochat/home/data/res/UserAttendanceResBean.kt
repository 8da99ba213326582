package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

/**
 * The answer of a sign-in.
 */
class UserAttendanceResBean : BaseResBean() {
    var checkInResult: Boolean? = null
}

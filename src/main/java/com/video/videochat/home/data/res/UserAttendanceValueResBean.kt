package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

/**
 * The attendance grid: checkInButton 0 can sign in, 2 can claim, else claimed.
 */
class UserAttendanceValueResBean : BaseResBean() {
    val checkInStatus: List<CheckInItem>? = null
    var rewards: List<Reward>? = null
    var checkInButton: Int? = null

    /**
     * One day: its number and status 0 to 3.
     */
    class CheckInItem {
        var number = 0
        var status = 0
    }
}

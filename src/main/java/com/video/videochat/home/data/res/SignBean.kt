package com.video.videochat.home.data.res

/**
 * The state of one day of the attendance grid.
 */
enum class SignBean {
    Default, CheckIn, UncheckIn, ToDay, TodayCheck
}

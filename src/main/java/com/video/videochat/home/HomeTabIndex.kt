package com.video.videochat.home

/** The home screen's tabs; [index] is both the pager page and the position in the tab bar. */
enum class HomeTabIndex(val index: Int) {
    VIDEO_MATCHING(0),
    ANCHOR_LIST(1),
    DYNAMIC_LIST(2),
    MESSAGE(3),
    MINE(4)
}

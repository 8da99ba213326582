package com.video.videochat.home.data.res

/**
 * One reward of the daily attendance; received null counts as received.
 */
class Reward {
    var icon: String? = null
    var subStatus: String? = null
    var isSubscribed = 0
    var received: Boolean? = null
}

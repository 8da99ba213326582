package com.video.videochat.video.event

/**
 * A follow change of the call's peer, as FollowUserEvent carries it.
 */
enum class FollowStatus(val status: Int) {
    UNFOLLOWED(0),
    FOLLOWED(1)
}

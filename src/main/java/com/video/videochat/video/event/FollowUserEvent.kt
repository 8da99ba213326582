package com.video.videochat.video.event

/**
 * Posted when the call screen follows or unfollows its peer; statue is a FollowStatus.status.
 */
class FollowUserEvent(val statue: Int)

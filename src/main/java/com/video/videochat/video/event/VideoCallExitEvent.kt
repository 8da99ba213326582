package com.video.videochat.video.event

/**
 * Posted when the call screen is destroyed.
 */
class VideoCallExitEvent

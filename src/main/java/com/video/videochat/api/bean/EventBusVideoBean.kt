package com.video.videochat.api.bean

/**
 * A sticky EventBus payload for the video call's message.
 */
class EventBusVideoBean<T>(val value: T)

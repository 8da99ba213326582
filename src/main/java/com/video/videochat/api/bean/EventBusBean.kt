package com.video.videochat.api.bean

/**
 * A keyed EventBus payload: subscribers pick their events by key.
 */
class EventBusBean<T>(val key: String, val value: T?)

package com.video.basemodel.ext.view

/**
 * The click debounce interval in ms that a list hands over when it switches its own click
 * throttle off.
 */
@Volatile
private var clickDebounceTime = 0L

fun setLastClickTime(time: Long) {
    clickDebounceTime = time
}

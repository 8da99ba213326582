// Stand-in for BRV's global settings object (com.drake.brv.utils.BRV).
package com.drake.brv.utils

object BRV {
    /** Default click throttle (ms) of each new BindingAdapter. */
    var clickThrottle: Long = 500
}

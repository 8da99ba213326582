package com.video.basemodel.util

import com.video.basemodel.base.appContext

object Drawables {

    /** [dp] in pixels of the screen. */
    fun dip2px(dp: Float): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()
}

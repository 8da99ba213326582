// Stand-in for mojito's CommonExt (net.mikaelzero.mojito.tools): dp to pixels.
package net.mikaelzero.mojito.tools

import android.content.Context

object CommonExt {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

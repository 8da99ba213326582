// Stand-in for roundview's RoundFrameLayout (net.csdn.roundview): a FrameLayout with a rounded background (RoundViewDelegate).
package net.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, attrs)
}

// Stand-in for roundview's RoundLinearLayout (net.csdn.roundview): a LinearLayout with a rounded background (RoundViewDelegate).
package net.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, attrs)
}

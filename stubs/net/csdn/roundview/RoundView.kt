// Stand-in for roundview's RoundView (net.csdn.roundview): a View with a rounded background (RoundViewDelegate).
package net.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, attrs)
}

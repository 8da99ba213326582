// Stand-in for roundview's RoundConstraintLayout (net.csdn.roundview): a ConstraintLayout with a rounded background (RoundViewDelegate).
package net.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, attrs)
}

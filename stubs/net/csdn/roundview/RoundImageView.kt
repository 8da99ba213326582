// Stand-in for roundview's RoundImageView (net.csdn.roundview): a AppCompatImageView with a rounded background (RoundViewDelegate).
package net.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    val delegate = RoundViewDelegate(this, attrs)

    fun setRadius(radius: Int) {
        delegate.cornerRadius = radius.toFloat()
    }
}

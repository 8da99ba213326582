// Stand-in for roundview's delegate (net.csdn.roundview): the rounded background (colour, corner radius, stroke) of the Round* views.
package net.csdn.roundview

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Draws a view's background as a rounded rectangle and clips the view to it. The values come from
 * the layout attributes rv_backgroundColor, rv_cornerRadius, rv_strokeWidth and rv_strokeColor
 * (res/values/attrs.xml) or from the setters here.
 */
class RoundViewDelegate(private val view: View, attrs: AttributeSet?) {
    var backgroundColor = 0
        set(value) { field = value; apply() }
    var cornerRadius = 0f
        set(value) { field = value; apply() }
    var strokeWidth = 0
        set(value) { field = value; apply() }
    var strokeColor = 0
        set(value) { field = value; apply() }

    init {
        if (attrs != null) read(attrs)
        apply()
    }

    @SuppressLint("DiscouragedApi")
    private fun read(attrs: AttributeSet) {
        val res = view.context.resources
        val names = arrayOf("rv_backgroundColor", "rv_cornerRadius", "rv_strokeWidth", "rv_strokeColor")
        val ids = names.map { res.getIdentifier(it, "attr", view.context.packageName) }
        if (ids.all { it == 0 }) return
        // obtainStyledAttributes wants the attr ids in ascending order
        val sorted = ids.withIndex().filter { it.value != 0 }.sortedBy { it.value }
        val a = view.context.obtainStyledAttributes(attrs, sorted.map { it.value }.toIntArray())
        sorted.forEachIndexed { i, (name, _) ->
            when (name) {
                0 -> backgroundColor = a.getColor(i, backgroundColor)
                1 -> cornerRadius = a.getDimension(i, cornerRadius)
                2 -> strokeWidth = a.getDimensionPixelSize(i, strokeWidth)
                3 -> strokeColor = a.getColor(i, strokeColor)
            }
        }
        a.recycle()
    }

    private fun apply() {
        if (backgroundColor == 0 && strokeWidth == 0 && cornerRadius == 0f) return
        view.background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = this@RoundViewDelegate.cornerRadius
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
        if (cornerRadius > 0f) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: Outline) {
                    outline.setRoundRect(0, 0, v.width, v.height, cornerRadius)
                }
            }
            view.clipToOutline = true
        }
    }
}

// Stand-in for IndicatorView (com.zhpan.indicator): a row of dots, the current page's dot in the checked colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Unlike the library's IndicatorView, this stub has no setupWithViewPager or slide modes, so the
 * checked dot moves only when onPageSelected is called.
 */
open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gap = 6 * resources.displayMetrics.density
    private var radius = 3 * resources.displayMetrics.density
    private var normalColor = 0x66000000
    private var checkedColor = 0xFF000000.toInt()
    var pageSize = 0
        private set
    var currentPosition = 0
        private set

    fun setSliderGap(gap: Float) = apply { this.gap = gap; requestLayout() }
    fun setSliderRadius(radius: Float) = apply { if (radius > 0) this.radius = radius; requestLayout() }
    fun setSliderColor(normalColor: Int, checkedColor: Int) = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
    }

    fun setPageSize(size: Int) = apply { pageSize = size; requestLayout() }

    fun onPageSelected(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (pageSize == 0) 0f else pageSize * 2 * radius + (pageSize - 1) * gap
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageSize) {
            paint.color = if (i == currentPosition) checkedColor else normalColor
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + gap), paddingTop + radius, radius, paint)
        }
    }
}

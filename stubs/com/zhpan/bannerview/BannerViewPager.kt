// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner that pages itself in a loop, with an indicator.
package com.zhpan.bannerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView

/**
 * Configure with the setters, then [create] with the pages' data: the banner shows one page at a
 * time, moves to the next every [interval] ms (taking [setScrollDuration] ms, back to the first after
 * the last) until [stopLoop], and keeps its indicator on the current page.
 */
open class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var indicator: IndicatorView? = null
    private var onPageClick: ((View, Int) -> Unit)? = null
    private var scrollDuration = 500
    private var sliderGap = 0
    private var sliderRadius = 0
    private var normalColor = 0x66000000
    private var checkedColor = 0xFF000000.toInt()
    var interval = 3000L
    private var looping = false

    /**
     * No touch pauses this loop, unlike the library, which stops paging by itself while the banner
     * is held.
     */
    private val loop = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (!looping || count < 2) return
            // After the last page this scrolls back to page 0, where the library by default keeps
            // paging forward endlessly without such a jump.
            scrollTo((viewPager.currentItem + 1) % count)
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> = apply { this.adapter = adapter }

    fun setIndicatorView(indicatorView: IndicatorView): BannerViewPager<T> = apply { indicator = indicatorView }

    fun setIndicatorSliderGap(gap: Int): BannerViewPager<T> = apply { sliderGap = gap }

    fun setIndicatorSliderRadius(radius: Int): BannerViewPager<T> = apply { sliderRadius = radius }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun setScrollDuration(duration: Int): BannerViewPager<T> = apply { scrollDuration = duration }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T> = apply {
        onPageClick = { v, p -> listener.onPageClick(v, p) }
    }

    val currentItem: Int get() = viewPager.currentItem

    /** Shows [data] as the pages and starts the loop. */
    fun create(data: List<T>?) {
        val a = adapter ?: throw NullPointerException("setAdapter first")
        a.onPageClick = onPageClick
        a.setData(data)
        viewPager.adapter = a
        indicator?.apply {
            setSliderGap(sliderGap.toFloat())
            setSliderRadius(sliderRadius.toFloat())
            setSliderColor(normalColor, checkedColor)
            setPageSize(a.itemCount)
            onPageSelected(viewPager.currentItem)
        }
        startLoop()
    }

    fun startLoop() {
        removeCallbacks(loop)
        looping = true
        postDelayed(loop, interval)
    }

    fun stopLoop() {
        looping = false
        removeCallbacks(loop)
    }

    /**
     * The loop is only stopped here and nothing restarts it when the view is attached again, while
     * the library by default resumes it then.
     */
    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    // one page forward is dragged over scrollDuration; other moves (back to the first) jump smoothly
    private fun scrollTo(item: Int) {
        val width = viewPager.width
        if (item != viewPager.currentItem + 1 || width == 0 || viewPager.isFakeDragging) {
            viewPager.setCurrentItem(item, true)
            return
        }
        var dragged = 0
        ValueAnimator.ofInt(0, width).apply {
            duration = scrollDuration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                }
            })
            viewPager.beginFakeDrag()
            start()
        }
    }
}

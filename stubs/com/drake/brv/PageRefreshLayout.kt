// Stand-in for BRV's PageRefreshLayout (com.drake.brv): paged refresh (pull down) and load more (ahead, as rows near the end are bound), with states.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout

/**
 * Holds a list (its RecyclerView child) and pages it: [refresh] loads page 1 and replaces the rows,
 * binding one of the last [PRELOAD_INDEX] rows loads page [index] and appends them, so a list
 * shorter than the screen fills by itself; [addData] hands in each page.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page to load next: 1 on refresh, one more after each page added. */
    var index = startIndex

    /** The state view wrapped around the content. */
    var stateLayout: StateLayout? = null
        private set

    var refreshing = false
        private set
    var loading = false
        private set

    private var enableLoadMore = true
    private var hasMore = true
    private var onRefresh: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null
    private var recyclerView: RecyclerView? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        val content = (0 until childCount).map { getChildAt(it) }
        removeAllViews()
        val state = StateLayout(context)
        content.forEach { state.addView(it) }
        state.onRetry = { refresh() }
        addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stateLayout = state
        recyclerView = findRecyclerView(state)
    }

    private val preload: BindingAdapter.(Int) -> Unit = { position -> if (position >= itemCount - PRELOAD_INDEX) post { loadMore() } }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    fun setEnableLoadMore(enabled: Boolean): PageRefreshLayout = apply { enableLoadMore = enabled }

    /** Loads page 1 through the refresh block. */
    fun refresh() {
        index = startIndex
        hasMore = true
        loading = false
        refreshing = true
        onRefresh?.invoke(this, this)
    }

    fun autoRefresh() = refresh()

    /** Loads the next page through the load-more block (or the refresh block when there is none). */
    fun loadMore() {
        if (!enableLoadMore || !hasMore || refreshing || loading) return
        val block = onLoadMore ?: onRefresh ?: return
        loading = true
        block(this, this)
    }

    /**
     * Hands in a loaded page: page 1 replaces the rows, later pages are appended; then the empty or
     * content state shows, [hasMore] says whether another page may follow, and [index] advances.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { (adapter ?: findAdapter())?.modelCount == 0 },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: findAdapter() ?: throw NullPointerException("PageRefreshLayout has no BindingAdapter")
        if (preload !in target.onBindViewHolders) target.onBindViewHolders += preload
        if (index == startIndex) target.models = data else target.addModels(data)
        this.hasMore = target.hasMore(data)
        index++
        if (isEmpty()) showEmpty() else showContent()
        finish()
    }

    private fun findAdapter(): BindingAdapter? = recyclerView?.adapter as? BindingAdapter

    /** Ends the refresh or load in progress. */
    fun finish() {
        refreshing = false
        loading = false
    }

    /** Shows the loading view and loads page 1. */
    fun showLoading() {
        stateLayout?.showLoading()
        refresh()
    }

    fun showContent() {
        stateLayout?.showContent()
    }

    fun showEmpty() {
        stateLayout?.showEmpty()
        finish()
    }

    /** Shows the error view when nothing is shown yet; a failed load of a later page only ends. */
    fun showError() {
        if (index == startIndex || findAdapter()?.modelCount == 0) stateLayout?.showError()
        finish()
    }

    // pull down at the top of the list to refresh
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> return ev.y - downY > touchSlop && recyclerView?.canScrollVertically(-1) != true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && event.y - downY > touchSlop * 4 && !refreshing) refresh()
        return true
    }

    companion object {
        var startIndex = 1
        private const val PRELOAD_INDEX = 3
    }
}

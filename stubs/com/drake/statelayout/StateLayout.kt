// Stand-in for StateLayout (com.drake.statelayout): shows the content or a loading, empty or error view over it.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Run when the error view is tapped (a refresh layout sets it to refresh). */
    var onRetry: (() -> Unit)? = null

    private val stateViews = HashMap<Status, View>()
    private val hooks = HashMap<Status, View.(Any?) -> Unit>()

    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { hooks[Status.EMPTY] = block }

    fun showLoading(tag: Any? = null) = show(Status.LOADING, tag)
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)
    fun showContent() = show(Status.CONTENT, null)

    private fun show(target: Status, tag: Any?) {
        val stateView = if (target == Status.CONTENT) null else stateViews.getOrPut(target) { makeStateView(target) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === stateView || (stateView == null && child !in stateViews.values)) VISIBLE else GONE
        }
        if (stateView != null) hooks[target]?.invoke(stateView, tag)
    }

    /** A plain text view for each state. */
    private fun makeStateView(target: Status): View {
        // Each state view here is a TextView with fixed English text, where the library inflates
        // the layout set for that state.
        val view = TextView(context).apply {
            gravity = Gravity.CENTER
            text = when (target) {
                Status.EMPTY -> "Nothing here yet"
                Status.ERROR -> "Loading failed, tap to retry"
                else -> "Loading…"
            }
        }
        // Here a tap anywhere on the error view retries, where the library retries only from views
        // whose ids are set as retry ids.
        if (target == Status.ERROR) view.setOnClickListener { onRetry?.invoke() }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return view
    }
}

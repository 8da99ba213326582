package com.video.videochat.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the anchor grid: [horizontal] px at the outer edges and between the [spanCount]
 * columns, [vertical] px above and below each cell. Full-width rows get only the outer edges.
 */
class AnchorListItemDecoration(private val spanCount: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanSize = params?.spanSize ?: 1
        val column = params?.spanIndex ?: 0
        if (spanSize >= spanCount) {
            outRect.set(horizontal, vertical, horizontal, vertical)
            return
        }
        // Each cell takes an equal share of the spacing, so columns keep the same width.
        outRect.left = horizontal - column * horizontal / spanCount
        outRect.right = (column + 1) * horizontal / spanCount
        outRect.top = vertical
        outRect.bottom = vertical
    }
}

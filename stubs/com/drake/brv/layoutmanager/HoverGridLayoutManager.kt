// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv.layoutmanager): a grid layout manager (no hovering rows).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)

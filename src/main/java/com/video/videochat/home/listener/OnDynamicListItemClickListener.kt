/*
 * Callbacks from a moment row to its host; the bean may be null.
 */
package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.data.res.DynamicStoryListBean

/** Taps on a moment row. */
interface OnDynamicListItemClickListener {
    fun onReportClick(position: Int, dynamic: DynamicStoryListBean?)
    fun translateContent(position: Int, dynamic: DynamicStoryListBean)
    /**
     * [praise] is the new like state, already applied to the row before this call.
     */
    fun praiseMoment(modelPosition: Int, praise: Boolean, dynamic: DynamicStoryListBean?)
    fun commentClick(modelPosition: Int, dynamic: DynamicStoryListBean?)
    fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding)
}

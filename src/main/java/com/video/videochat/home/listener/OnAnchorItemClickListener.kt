package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.data.AnchorEntity

/** Taps in the anchor list; [type] 1 is a video call, 2 the profile. */
interface OnAnchorItemClickListener {
    fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding)
    fun onItemClick(anchor: AnchorEntity?, type: Int)
    fun onGetTimesByCoin(anchor: AnchorEntity?, type: Int)
    fun onGetVip(anchor: AnchorEntity?, type: Int)
}

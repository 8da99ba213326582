package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding

/** What a moments list asks of its host; positions are model indexes. */
interface OnDynamicItemClickListener {
    fun praiseMoment(it: String)
    fun showCommentDialog(it: String, modelPosition: Int)
    fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding)
    fun disLikeMoment(position: Int, it: String)
    fun deleteMoment(position: Int, momentId: String)
    fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?)
}

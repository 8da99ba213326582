package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding

/** What a moments list asks of its host; positions are model indexes. */
interface OnDynamicItemClickListener {
    fun praiseMoment(momentId: String)
    fun showCommentDialog(momentId: String, modelPosition: Int)
    fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding)
    fun disLikeMoment(position: Int, momentId: String)
    fun deleteMoment(position: Int, momentId: String)
    fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?)
}

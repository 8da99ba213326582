/*
 * Opens the profile page of a tapped recommended anchor on the search screen. The AnchorEntity it
 * passes carries only the row's userId, avatar and nickname.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.im.bean.SearchRecommendResBean

class SearchRecommendAnchorListener(val activity: SearchActivity) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        // The row model must be a SearchRecommendResBean.Anchor, otherwise the cast throws.
        val bean = holder.model as SearchRecommendResBean.Anchor
        PersonalInfoDetailActivity.startActivity(
            activity, AnchorEntity().apply {
                userId = bean.userId
                avatarUrl = bean.avatarUrl
                nickname = bean.nickname
            }
        )
    }
}

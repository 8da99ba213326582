/*
 * Shows a single user found by search. It hides the recommendation list, its title and the empty
 * view, then fills the result card with nickname, round avatar, country name and flag. Tapping the
 * card opens that user's profile.
 */
package com.video.videochat.im.activity

import android.graphics.drawable.Drawable
import android.view.View

import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.model.CountryHelper

class SearchUserInfoListener(val activity: SearchActivity) : Function1<UserInfoBean, Unit> {
    override fun invoke(bean: UserInfoBean) {
        activity.mViewBind.page.visibility = View.GONE
        activity.mViewBind.recommendTitle.visibility = View.GONE
        activity.mViewBind.emptyLayout.visibility = View.GONE
        activity.mViewBind.anchorLayout.visibility = View.VISIBLE
        activity.mViewBind.nickname.text = bean.nickname
        activity.mViewBind.avatarUrl.loadCircleImage(bean.avatarUrl)
        activity.mViewBind.countryTv.text = CountryHelper.getCountryNameByCode(bean.countryCode)
        // The flag is loaded from the file path CountryHelper returns and set as the start
        // drawable. If no drawable can be made, null is passed and no flag shows.
        activity.mViewBind.countryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Drawable.createFromPath(CountryHelper.getNationalFlag(bean.countryCode)), null, null, null
        )
        // The listener is set again for each result, so a tap always opens the latest user shown.
        activity.mViewBind.anchorLayout.setOnClickListener {
            PersonalInfoDetailActivity.startActivity(
                activity, AnchorEntity().apply {
                    userId = bean.userId
                    avatarUrl = bean.avatarUrl
                    nickname = bean.nickname
                }
            )
        }
    }

}

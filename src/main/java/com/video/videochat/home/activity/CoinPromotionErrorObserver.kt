/*
 * On a failed coin-promotion request, clears the activity's cached promotion and empties the
 * promotion view.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

class CoinPromotionErrorObserver(private val activity: MainActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.mCoinPromotionInfoResBean = null
        activity.mViewBind.cpvView.setData(null)
    }
}

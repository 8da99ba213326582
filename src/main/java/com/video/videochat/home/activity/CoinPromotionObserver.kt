/*
 * Caches the received coin promotion on the activity and shows it; the matching error observer
 * clears both.
 */
package com.video.videochat.home.activity

import com.video.videochat.home.data.res.CoinPromotionInfoResBean

class CoinPromotionObserver(private val activity: MainActivity) : (CoinPromotionInfoResBean) -> Unit {
    override fun invoke(it: CoinPromotionInfoResBean) {
        activity.mCoinPromotionInfoResBean = it
        activity.mViewBind.cpvView.setData(it)
    }
}

package com.video.videochat.home.view

import com.video.videochat.home.data.res.GoodsResBean

/** Told which product the home coin promotion sells when the user taps it. */
interface OnCoinPromotionPayListener {
    fun onCoinPromotionPayListener(product: GoodsResBean.Product)
}

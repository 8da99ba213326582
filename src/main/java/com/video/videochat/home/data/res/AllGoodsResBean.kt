package com.video.videochat.home.data.res

/**
 * The coin products and the VIP products, fetched together.
 */
data class AllGoodsResBean(val coinProductList: GoodsResBean?, val vipProductList: GoodsResBean?)

package com.video.videochat.user.bean

import com.video.videochat.home.data.res.GoodsResBean

/**
 * An order is placed for the product itself.
 */
typealias IapOrderReqBean = GoodsResBean.Product

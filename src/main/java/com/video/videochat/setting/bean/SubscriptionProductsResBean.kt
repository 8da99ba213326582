/*
 * Offered subscription products, reusing GoodsResBean.Product; records is null when absent.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.res.GoodsResBean

class SubscriptionProductsResBean : BaseResBean() {
    var records: List<GoodsResBean.Product>? = null
}

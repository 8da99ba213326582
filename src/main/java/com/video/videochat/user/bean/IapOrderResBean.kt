package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.res.GoodsResBean

/**
 * A placed order (orderNo), or the failure to place it; the app adds the product and whether it
 * is a subscription. Callers read success and subscribe also as isSuccess and isSubscribe.
 */
class IapOrderResBean(
    var product: GoodsResBean.Product? = null,
    var success: Boolean = false,
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var subscribe: Boolean = false
) : BaseResBean() {
    var orderNo: String? = null
    var code: Int? = null

    val isSuccess: Boolean get() = success
    val isSubscribe: Boolean get() = subscribe

    @JvmName("isSubscribeOrder")
    fun isSubscribe(): Boolean = subscribe
}

package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.setting.bean.SubscriptionProductsResBean

//购买项目商品相关的商品列表
val subscriptionGoodsObserver = { it: SubscriptionProductsResBean ->
    AppConfigData.subscriptionGoodsList = it.records.toJson()
}

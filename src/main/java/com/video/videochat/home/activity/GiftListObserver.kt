package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.im.bean.GiftListResBean

//礼物列表
val giftListObserver = { it: GiftListResBean ->
    AppConfigData.giftList = it.toJson()
}

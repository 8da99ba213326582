/*
 * Caches a fetched gift list by serializing it to JSON in AppConfigData.giftList.
 */
package com.video.videochat.video.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.im.bean.GiftListResBean

/** 获取礼物列表*/
object GiftListHandler : (GiftListResBean) -> Unit {
    override fun invoke(it: GiftListResBean) {
        // Being an object, it holds no activity, and each call overwrites the previously cached
        // list.
        AppConfigData.giftList = it.toJson()
    }

}

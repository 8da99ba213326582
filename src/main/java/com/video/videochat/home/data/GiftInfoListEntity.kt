/*
 * A response carrying a user's received gifts, each with its count.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

class GiftInfoListEntity : BaseResBean() {
    var giftList: MutableList<GiftInfoEntity>? = null
}

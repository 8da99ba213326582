/*
 * Server reply holding the gift list in records, which may be null.
 */
package com.video.videochat.im.bean

import com.video.videochat.api.bean.BaseResBean

class GiftListResBean : BaseResBean() {
    var records: List<GiftListItemModel>? = null
}

/*
 * Reply to videoRechargeReservingRequest, adding userBalance to the base reply's fields.
 */
package com.video.videochat.video.bean

import com.video.videochat.api.bean.BaseResBean

class VideoReservingResBean : BaseResBean() {
    var userBalance = 0
}

/*
 * A response with a coin balance and counts of free and VIP free video calls.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

class UserWalletResBean : BaseResBean() {
    var goldNumber = 0
    var freeVideoTimes = 0
    var vipFreeVideoTimes = 0
}

/*
 * Saves the received attendance data as JSON in UserConfig, then opens CoinVipGiftActivity from
 * the main activity with the sign-in gift type.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.data.res.UserAttendanceValueResBean

class SignInObserver(private val activity: MainActivity) : (UserAttendanceValueResBean) -> Unit {
    override fun invoke(it: UserAttendanceValueResBean) {
        UserConfig.signInfo = it.toJson()
        CoinVipGiftActivity.startActivity(activity, CoinVipGiftType.SIGN)
    }
}

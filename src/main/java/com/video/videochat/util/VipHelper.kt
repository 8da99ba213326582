/*
 * Grants VIP privileges when isForceVip is false or the config flag equals 1; because isForceVip
 * returns true, the flag alone decides.
 */
package com.video.videochat.util

import com.video.videochat.constants.UserConfig

object VipHelper {

    fun isForceVip(): Boolean {
        return true
    }

    fun isOpenVip(): Boolean {
        return UserConfig.isOpenVip == 1
    }

    /**
     * 是否具有VIP权益
     */
    fun canVipPrivileges(): Boolean {
        return !isForceVip() || isOpenVip()
    }
}

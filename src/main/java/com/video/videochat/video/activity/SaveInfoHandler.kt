/*
 * Persists updated user info by handing it to the saveInfo extension. The object keeps no state.
 */
package com.video.videochat.video.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.data.UserInfoBean

/**更新用户信息*/
object SaveInfoHandler : (UserInfoBean) -> Unit {
    override fun invoke(it: UserInfoBean) {
        saveInfo(it)
    }

}

/*
 * After a successful free-call response, raises the stored free-call count by one and tells the
 * free-video view it succeeded.
 */
package com.video.videochat.home.activity

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.constants.UserConfig

class FreeCallObserver(private val activity: MainActivity) : (BaseResBean) -> Unit {
    override fun invoke(it: BaseResBean) {
        UserConfig.freeCallCount = UserConfig.freeCallCount + 1
        activity.mViewBind.vipFreeVideo.receiveFreeCallSuccess()
    }
}

/*
 * The server's resulting do-not-disturb state, 1 on; defaults to 0.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseResBean

class DoNotDisturbMeResBean : BaseResBean() {
    var disturbStatus = 0
}

package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseModel

/**
 * Turns do-not-disturb on (1) or off (0).
 */
data class DoNotDisturbMeReqBean(val disturbStatus: Int) : BaseModel()

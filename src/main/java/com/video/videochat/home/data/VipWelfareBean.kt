package com.video.videochat.home.data

import androidx.annotation.DrawableRes

/**
 * One VIP privilege: its icon, title and description.
 */
data class VipWelfareBean(@DrawableRes val iconUrl: Int, val iconText: String, val iconTextDesc: String)

package com.video.videochat.video.bean

import java.io.Serializable

/**
 * What a checked photo belongs to: businessType 1 is a call, businessId its room.
 */
data class VideoBusinessReqBean(val businessType: Int, val businessId: String?) : Serializable

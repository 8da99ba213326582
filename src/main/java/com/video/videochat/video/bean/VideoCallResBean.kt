/*
 * Gson-mapped video call response carrying the free video count and a nullable call record id.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class VideoCallResBean(
    @SerializedName("freeVideoTimes")
    var freeVideoTimes: Int = 0,
    @SerializedName("callRecordId")
    var callRecordId: String?
) : BaseResBean()

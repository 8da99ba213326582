/*
 * Holds a bonus response read by Gson: a nullable flag for whether a bonus resulted, and a
 * nullable list of integers.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class UserAwardResBean(
        @SerializedName("bonusResult") val bonusResult: Boolean? = false,
        @SerializedName("bonusList") val bonusList: ArrayList<Int>? = null
) : BaseModel()

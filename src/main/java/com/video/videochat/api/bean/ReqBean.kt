package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * The body of every call: the call's own parameters under "data".
 */
class ReqBean<T>(@SerializedName("data") val data: T)

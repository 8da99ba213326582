package com.video.videochat.api.bean

import java.io.Serializable

/**
 * The common payload: the body of calls that send no parameters of their own, and the base of
 * many beans.
 */
open class BaseModel : Serializable

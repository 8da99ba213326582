package com.video.videochat.api.bean

import java.io.Serializable

/**
 * The base of result beans; calls that answer nothing but their code return it as it is.
 */
open class BaseResBean : Serializable

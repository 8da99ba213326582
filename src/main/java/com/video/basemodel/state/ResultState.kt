package com.video.basemodel.state

import com.video.basemodel.network.AppException

/** The state of a request as a view model posts it to the screen (unpacked by ext.parseState). */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

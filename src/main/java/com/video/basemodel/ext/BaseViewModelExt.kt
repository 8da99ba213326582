package com.video.basemodel.ext

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.network.AppException
import com.video.basemodel.network.BaseResponse
import com.video.basemodel.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hands a request's state to the screen: the data of a success to [onSuccess], the AppException
 * of an error to [onError], and a loading state to [onLoading].
 */
fun <T> LifecycleOwner.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null,
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}

/**
 * Runs [block] in the view model's scope and posts its outcome into [resultState]: Success with
 * the data when the server accepts the call, else Error with its code and message (or with the
 * exception the call threw). With [showLoading] it posts Loading first and drives loadingChange.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
): Job = request(block, { resultState.value = ResultState.Success(it) },
    { resultState.value = ResultState.Error(it) }, showLoading, resultState)

/** Runs [block] in the view model's scope and calls [success] with the data or [error]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
): Job = request(block, success, error, false, null)

private fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    showLoading: Boolean,
    resultState: MutableLiveData<ResultState<T>>?,
): Job = viewModelScope.launch {
    if (showLoading) {
        loadingChange.value = true
        resultState?.value = ResultState.Loading
    }
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showLoading) loadingChange.value = false
        error(AppException.of(e))
        return@launch
    }
    if (showLoading) loadingChange.value = false
    if (response.isSuccess()) {
        @Suppress("UNCHECKED_CAST")
        success(response.responseData as T)
    } else {
        error(AppException(response.responseCode, response.responseMsg))
    }
}

/** Runs [block] in the view model's scope and hands its result to [success] as it is. */
fun <T> BaseViewModel.requestNoCheck(block: suspend () -> T, success: (T) -> Unit): Job =
    viewModelScope.launch {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("requestNoCheck", "request failed", e)
            return@launch
        }
        success(result)
    }

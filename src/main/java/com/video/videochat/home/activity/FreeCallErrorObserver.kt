/*
 * Shows a failed free-call request's error message as a toast.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

class FreeCallErrorObserver(private val activity: MainActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.showToast(it.errorMsg)
    }
}

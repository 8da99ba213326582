/*
 * Sends login and register requests built from the same RegisterReqBean type, each wrapped in
 * ReqBean. Each posts its outcome as a ResultState to its own LiveData, and both pass false as
 * request's third argument.
 */
package com.video.videochat.user.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.user.bean.LoginResBean
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.bean.RegisterResBean

class LoginViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<ResultState<LoginResBean>>()

    var registerResult = MutableLiveData<ResultState<RegisterResBean>>()

    /** An unknown visitor gets error -1280 and registers first. */
    fun login(req: RegisterReqBean) {
        request({ apiService.login(ReqBean(req)) }, loginResult, false)
    }

    /**
     * Takes the same bean type as login, so one request object can serve both calls.
     */
    fun register(req: RegisterReqBean) {
        request({ apiService.register(ReqBean(req)) }, registerResult, false)
    }
}

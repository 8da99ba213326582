/*
 * Holds the settings and profile requests. Each method builds a ReqBean and hands it to request,
 * which posts the outcome to one LiveData per kind of result. editUserData alone also changes
 * local state, writing the new values into UserConfig before its observers hear of success.
 */
package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.UserPhotoResBean
import com.video.videochat.setting.bean.AddPhotoReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.DeletePhotoReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeReqBean
import com.video.videochat.setting.bean.DoNotDisturbMeResBean
import com.video.videochat.setting.bean.GetAccountResBean
import com.video.videochat.user.bean.EditUserDataReqBean

class SettingViewModel : BaseViewModel() {

    var accountListResult = MutableLiveData<ResultState<GetAccountResBean>>()

    var bindAccountResult = MutableLiveData<ResultState<BaseResBean>>()

    var doNotDisturbResult = MutableLiveData<ResultState<DoNotDisturbMeResBean>>()

    var deleteAccountResult = MutableLiveData<ResultState<BaseResBean>>()

    /** The result of a nickname or avatar change (UserConfig holds the new value on success). */
    var editUserDataResult = MutableLiveData<ResultState<BaseResBean>>()

    var userPhotoResult = MutableLiveData<ResultState<UserPhotoResBean>>()

    /** The result of adding or deleting a photo. */
    var photoResult = MutableLiveData<ResultState<BaseResBean>>()

    /**
     * The body comes from the caller, unlike the other methods, which build their own.
     */
    fun getAccountList(bean: BaseModel) {
        request({ apiService.getAccountList(ReqBean(bean)) }, accountListResult)
    }

    fun bindAccount(type: Int, email: String?, id: String?) {
        request({ apiService.bindAccount(ReqBean(BindAccountReqBean(type, email, id))) }, bindAccountResult)
    }

    /**
     * status is 1 for on and 0 for off; the server's answer carries the resulting state.
     */
    fun doNotDisturb(status: Int) {
        request({ apiService.doNotDisturbMe(ReqBean(DoNotDisturbMeReqBean(status))) }, doNotDisturbResult)
    }

    fun deleteAccount() {
        request({ apiService.deleteAccount(ReqBean(BaseModel())) }, deleteAccountResult, true)
    }

    fun editUserData(bean: EditUserDataReqBean) {
        // Handles success itself instead of passing a LiveData. UserConfig is written before
        // Success is posted, so observers reading UserConfig see the new value.
        request({ apiService.editUserData(ReqBean(bean)) }, {
            // Only fields set in the request are copied, so an avatar-only edit leaves the
            // nickname alone.
            bean.nickname?.let { UserConfig.nickname = it }
            bean.avatarUrl?.let { UserConfig.avatarUrl = it }
            editUserDataResult.value = ResultState.Success(it)
        }, { editUserDataResult.value = ResultState.Error(it) })
    }

    fun getUserPhoto() {
        // Always asks for the logged-in user's photos via UserConfig.userId.
        request({ apiService.getUserPhoto(ReqBean(UserInfoReqBean(UserConfig.userId))) }, userPhotoResult)
    }

    fun addPhoto(url: String) {
        request({ apiService.addPhoto(ReqBean(AddPhotoReqBean(url))) }, photoResult, true)
    }

    /**
     * Shares photoResult with addPhoto, so one observer handles both outcomes.
     */
    fun deletePhoto(id: String?) {
        request({ apiService.deletePhoto(ReqBean(DeletePhotoReqBean(id))) }, photoResult, true)
    }
}

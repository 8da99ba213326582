package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.setting.bean.BindAccountReqBean
import com.video.videochat.setting.bean.GetAccountResBean

class SettingViewModel : BaseViewModel() {

    var accountListResult = MutableLiveData<ResultState<GetAccountResBean>>()

    var bindAccountResult = MutableLiveData<ResultState<BaseResBean>>()

    fun getAccountList(bean: BaseModel) {
        request({ apiService.getAccountList(ReqBean(bean)) }, accountListResult)
    }

    fun bindAccount(type: Int, email: String?, id: String?) {
        request({ apiService.bindAccount(ReqBean(BindAccountReqBean(type, email, id))) }, bindAccountResult)
    }
}

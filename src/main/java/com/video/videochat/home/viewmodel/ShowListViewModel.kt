/*
 * Requests the country list with an empty BaseModel body and no loading shown; the result reaches
 * observers of mCountryListResult.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.CountryModel

class ShowListViewModel : BaseViewModel() {

    var mCountryListResult = MutableLiveData<ResultState<CountryModel>>()

    /**
     * Each call sends a new request, and its result replaces the last one in mCountryListResult.
     */
    fun getCountryList() {
        request({ apiService.getCountryList(ReqBean(BaseModel())) }, mCountryListResult, false)
    }
}

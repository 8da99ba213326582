/*
 * Loads pages of the block list and adds or removes blocks, posting each answer to LiveData for
 * the screen to observe.
 */
package com.video.videochat.setting.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BasePaging
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.setting.bean.BlockListResBean
import com.video.videochat.setting.bean.BlockReqBean

class BlockListViewModel : BaseViewModel() {

    var blockListResult = MutableLiveData<ResultState<BlockListResBean>>()

    /** The result of both addBlock and deleteBlock. */
    var blockResult = MutableLiveData<ResultState<BaseModel>>()

    /**
     * index is the page number handed to BasePaging, and each page replaces the value in
     * blockListResult.
     */
    fun getBlocklist(index: Int) {
        request({ apiService.getBlockList(ReqBean(BasePaging(index))) }, blockListResult, false)
    }

    /**
     * addBlock and deleteBlock share blockResult, so an observer cannot tell from the value which
     * of them finished.
     */
    fun addBlock(userId: String?) {
        request({ apiService.addBlock(ReqBean(BlockReqBean(userId))) }, blockResult)
    }

    fun deleteBlock(userId: String?) {
        request({ apiService.deleteBlock(ReqBean(BlockReqBean(userId))) }, blockResult)
    }
}

/*
 * Requests the product list for a given product type and the user's wallet info, each delivering
 * into its own ResultState LiveData for the UI to observe.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserWalletResBean

class GoodsViewModel : BaseViewModel() {


    //商品列表
    var mGoodsBuyResult = MutableLiveData<ResultState<GoodsResBean>>()

    //钱包信息
    var mWalletResult = MutableLiveData<ResultState<UserWalletResBean>>()

    fun getProductList(
        productType: Int
    ) {
        request({ productListRequest(GoodsReqBean(productType)) }, mGoodsBuyResult, showLoading = false)
    }

    /**
     * showLoading defaults to true here and is forwarded to request, while the product list call
     * always passes false.
     */
    fun getWalletInfo(showLoading: Boolean = true){
        request( { walletInfoRequest() }, mWalletResult, showLoading = showLoading)
    }
}

/*
 * Places in-app purchase orders with the backend, confirms completed purchases, and loads product
 * and promotion data. Results reach observers through LiveData fields. googlePayOrder writes to
 * orderResult from both its success and its error callback, so the flag on the bean tells the two
 * apart. confirmOrder instead blocks its caller and returns a Boolean directly.
 */
package com.video.videochat.user.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.ext.requestNoCheck
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.GoodsReqBean
import com.video.videochat.home.data.res.AllGoodsResBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.user.bean.IapOrderConfirmReqBean
import com.video.videochat.user.bean.IapOrderResBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class IapOrderViewModel : BaseViewModel() {

    init {
        Log.i("GoogleBillingService1", "IapOrderViewModel is initial")
    }

    /**
     * Receives one IapOrderResBean per order attempt; its success flag shows which callback
     * produced it.
     */
    val orderResult = MutableLiveData<IapOrderResBean>()

    var allProductListResult = MutableLiveData<AllGoodsResBean>()
    var coinCompaignInfoResult= MutableLiveData<ResultState<CoinPromotionInfoResBean>>()

    /**
     * 1. 请求下单，结果（成功或是失败）通过 orderResult 回调
     * @param product：服务器获取的后台产品信息
     */ 
    fun googlePayOrder(product: GoodsResBean.Product) {
        request({
            apiService.googlePayOrder(ReqBean(product))
        }, {
            it.product = product
            it.success = true
            // 只有订阅类产品标记为订阅
            it.subscribe = when(product.productType){
                PayIntoType.CoinOnce.index -> false
                PayIntoType.MemberOnce.index -> false
                PayIntoType.MemberSubscribe.index ,
                PayIntoType.CoinSubscribe.index ,
                PayIntoType.MatchCardSubscribe.index -> true
                PayIntoType.CoinAdvertising.index ,
                PayIntoType.MatchCardOnce.index -> false
                else -> false
            }

            orderResult.value = it
        },{
            val errorMsg = it.errorMsg
            val errCode = it.errCode
            // Same mapping as the success path, so failed results still carry the correct
            // subscribe flag.
            val subscribe = when(product.productType){
                PayIntoType.CoinOnce.index -> false
                PayIntoType.MemberOnce.index -> false
                PayIntoType.MemberSubscribe.index ,
                PayIntoType.CoinSubscribe.index ,
                PayIntoType.MatchCardSubscribe.index -> true
                PayIntoType.CoinAdvertising.index ,
                PayIntoType.MatchCardOnce.index -> false
                else -> false
            }

            // A failure is published as a result bean carrying the server's error code and
            // message, not thrown.
            orderResult.value = IapOrderResBean(
                product = product,
                success = false,
                errorCode = errCode,
                errorMsg = errorMsg,
                subscribe = subscribe
            )
        })
    }

    /**
     * 4. 服务器确认下单
     */
    fun confirmOrder(payload: String,sign: String):Boolean{
        Log.i("GoogleBillingService1", "3. IapOrderViewModel confirmOrder")
        // runBlocking holds the calling thread until the confirm request finishes or fails, so the
        // caller gets the answer synchronously.
        return runBlocking {
            try {
                // With a SupervisorJob as parent, a failing request does not cancel the
                // runBlocking scope; its exception is rethrown by await and handled by the catch
                // below.
                val deferred = async(SupervisorJob()) {
                    apiService.confirmOrder(ReqBean(IapOrderConfirmReqBean(payload,sign)))
                }
                // Returns true only when the response code is 0; any other code or any exception
                // yields false.
                deferred.await().code == 0

            } catch (e: Exception) {
                Log.e("IapOrderViewModel", e.toString())
                false
            }
        }
    }

    fun getAllProductList(showLoading:Boolean = true)
    {
        requestNoCheck({
            getProductList()
        },{
            allProductListResult.value = it
        })
    }

    /**
     * Both requests start before either is awaited, so they run concurrently on the IO dispatcher
     * and the wait is roughly that of the slower one. An exception from either propagates out of
     * withContext.
     */
    private suspend fun getProductList() : AllGoodsResBean = withContext(Dispatchers.IO){
        val coins = async {
            apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.CoinOnce.index)))
        }
        val member = async {
            apiService.getProductList(ReqBean(GoodsReqBean(PayIntoType.MemberSubscribe.index)))
        }

        val coinsReq =  coins.await().data
        val memberReq = member.await().data
        return@withContext AllGoodsResBean(coinsReq, memberReq)

    }

    fun getCoinPromotionInfo(){
        // The LiveData is handed to the request helper in place of a success callback.
        request({
                apiService.getCoinPromotionInfo(ReqBean(BaseModel()))
        },coinCompaignInfoResult)
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("GoogleBillingService1", "IapOrderViewModel cleared")
    }
}

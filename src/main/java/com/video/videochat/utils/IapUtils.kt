/*
 * Builds and caches one billing connector from two product lists stored as JSON strings in
 * AppConfigData. getInstance returns the cached connector only while it reports an established
 * connection; otherwise it parses both lists, builds a fresh connector and replaces the cache with
 * it. Coin products of the CoinSubscribe type are registered twice: once with the coin product IDs
 * and once with the VIP subscription IDs. clearIap empties the cache so that the next getInstance
 * call rebuilds the connector.
 */
package com.video.videochat.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.iap.DataWrappers
import com.video.videochat.iap.IapConnector
import com.video.videochat.iap.PurchaseServiceListener
import com.video.videochat.iap.SubscriptionServiceListener
import com.video.videochat.im.PayIntoType

object IapUtils {

    /**
     * Holds the last connector that was built. A non-null value that is not connected is never
     * returned; it stays here until a rebuild or clearIap replaces it.
     */
    var iap: IapConnector? = null
    fun getInstance(context: Context): IapConnector? {

        if (iap != null && iap!!.connectionEstablishStatus) {
            Log.i("GoogleBillingService", "iap isInitialized")
            return iap
        }

        // If either list is empty, this returns null even when a connector is cached but not yet
        // connected, so callers must handle null.
        if (TextUtils.isEmpty(AppConfigData.coinPayGoodsList) || TextUtils.isEmpty(AppConfigData.vipPayGoodsList)) {
            Log.i("GoogleBillingService", "goods is empty")
            return null
        }


        // If Gson parses a string to null, the !! throws instead of returning null.
        val coinGoodsBean = GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)!!.productList
        val subscribeCoinList = coinGoodsBean.filter {
            it.productType == PayIntoType.CoinSubscribe.index
        }
        val vipGoodsBean = GsonUtils.fromJson(AppConfigData.vipPayGoodsList, GoodsResBean::class.java)!!.productList

        // Example: coin goods A (coin) and B (CoinSubscribe) with VIP goods V1 give productIDs [A,
        // B] and vipIDs [V1, B].
        val vipGroupBeanList = vipGoodsBean.toMutableList()

        vipGroupBeanList.addAll(subscribeCoinList)
        // Every product must have a non-null platformProductId, or the !! in the mapping throws
        // before the connector exists.
        val newIap = IapConnector(
            context,
            productIDs = coinGoodsBean.map { it.platformProductId!! },
            vipIDs = vipGroupBeanList.map { it.platformProductId!! },
            shouldAutoAcknowledgePurchases = true
        )

        // Both listeners only write log lines, so purchase and price events have no other effect
        // here.
        newIap.apply {
            addSubscriptionListener(object : SubscriptionServiceListener {
                override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Log.i("GoogleBillingService", "IapUtils subscription restored")
                }

                override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Log.i("GoogleBillingService", "IapUtils subscription purchased")
                }

                override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                    Log.i("GoogleBillingService", "IapUtils onPricesUpdated")
                }
            })

            addPurchaseListener(object : PurchaseServiceListener {
                override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                    Log.i("GoogleBillingService", "IapUtils onPricesUpdated")
                }

                override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Log.i("GoogleBillingService", "IapUtils product purchased")

                }

                override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Log.i("GoogleBillingService", "IapUtils product restored")
                }
            })
        }

        // Caching happens only after the listeners are attached, so a reused connector always
        // carries them.
        iap = newIap
        return iap
    }

    fun clearIap() {
        iap = null
    }
}

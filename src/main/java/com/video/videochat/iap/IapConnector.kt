/*
 * Wraps one BillingClient. The connection started in init loads product details for both id lists
 * into details, tells the price listeners, and then checks purchases the user already owns.
 * purchase and subscribe can only start a store flow for a product that is already in details.
 * Every answer from a flow comes back to onPurchasesUpdated, which first tells each
 * BillingResultListener and then hands paid purchases to grant. grant asks those same listeners to
 * confirm the purchase, then consumes it or acknowledges it and tells the purchase or subscription
 * listeners.
 */
package com.video.videochat.iap

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing for the server's goods: one-time products ([productIDs], consumed once granted) and
 * subscriptions ([vipIDs], acknowledged). A paid purchase is granted only after a
 * [BillingResultListener] has had it confirmed by the server; otherwise it stays owned and is
 * offered again on the next connection.
 */
class IapConnector(
    context: Context,
    private val productIDs: List<String>,
    private val vipIDs: List<String>,
    private val shouldAutoAcknowledgePurchases: Boolean = false
) : PurchasesUpdatedListener {

    /** true once the store has answered the connection. */
    var connectionEstablishStatus = false
        /**
         * Only the connection callbacks in init change this flag, so outside code can read it but
         * cannot set it.
         */
        private set

    /**
     * The purchase and subscription listeners are never removed. Each add call appends, so the
     * same listener added twice is notified twice.
     */
    private val purchaseListeners = mutableListOf<PurchaseServiceListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Screens that answer billing flows. Both onPurchasesUpdated and grant iterate over a copy of
     * this list, because a lifecycle observer can remove a screen while those loops run.
     */
    private val billingResultListeners = mutableListOf<BillingResultListener>()

    /** The store's products by type (INAPP, SUBS) and id. */
    private val details = mutableMapOf<String, MutableMap<String, ProductDetails>>()

    /** The type of the flow last launched for a product (a subscribed coin is in both lists). */
    private val launchedTypes = mutableMapOf<String, String>()

    /**
     * The client is built from the application context, so it does not hold the Activity that
     * created the connector. Its listener is this class, so every flow answer arrives at
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK leaves the flag false and loads no products.
                // Every later launch then fails as an unknown product.
                connectionEstablishStatus = billingResult.responseCode == BillingResponseCode.OK
                Log.i(TAG, "billing setup ${billingResult.responseCode}")
                if (connectionEstablishStatus) {
                    // Both queries run on every successful setup. Each query finishes on its own
                    // and then calls restore for its own type.
                    queryProducts(ProductType.INAPP, productIDs)
                    queryProducts(ProductType.SUBS, vipIDs)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the flag is cleared here; details and launchedTypes keep their entries.
                connectionEstablishStatus = false
            }
        })
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) {
        purchaseListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /** A page that is a [LifecycleOwner] is dropped once it is destroyed: only open pages hear the answers. */
    fun addBillingResultListener(listener: BillingResultListener) {
        // A listener that is already registered is ignored, so it is called once per answer and
        // gets only one lifecycle observer.
        if (listener in billingResultListeners) return
        billingResultListeners.add(listener)
        (listener as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) billingResultListeners.remove(listener)
        })
    }

    /** Buys a one-time product for the server's order [orderNo] of [userId]. */
    fun purchase(activity: Activity, platformProductId: String, userId: String, orderNo: String) {
        launch(activity, ProductType.INAPP, platformProductId, userId, orderNo)
    }

    /** Subscribes to a product for the server's order [orderNo] of [userId]. */
    fun subscribe(activity: Activity, platformProductId: String, userId: String, orderNo: String) {
        launch(activity, ProductType.SUBS, platformProductId, userId, orderNo)
    }

    private fun launch(activity: Activity, type: String, productId: String, userId: String, orderNo: String) {
        // A product is found only if a query for that type has already returned it. Calling this
        // before setup and the query finish gives null.
        val product = details[type]?.get(productId)
        if (product == null) {
            Log.e(TAG, "unknown product $productId ($type)")
            // A missing product is reported as ITEM_UNAVAILABLE through the usual answer path.
            // Because purchases is null, listeners are told but nothing is granted.
            onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE).build(), null)
            return
        }
        // This records which list the flow came from, so grant treats the answer as this type even
        // when the id is in both lists.
        launchedTypes[productId] = type
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()))
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(orderNo)
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        // A flow that fails to open is reported the same way, with null purchases, so nothing is
        // granted. When it does open, the answer arrives later through onPurchasesUpdated.
        if (result.responseCode != BillingResponseCode.OK) onPurchasesUpdated(result, null)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Listeners hear every answer, including cancels and errors, before any purchase is
        // granted.
        billingResultListeners.toList().forEach { it.onBillingResult(billingResult, purchases) }
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // Only the first product id of a purchase is used. With no launch recorded (for
            // example after the process restarts), the type is taken from typeOf.
            purchases.forEach { grant(it, launchedTypes[it.products.first()] ?: typeOf(it), false) }
        }
    }

    /**
     * The one-time list wins. If "c1" is in both productIDs and vipIDs, typeOf returns INAPP. The
     * subscription type only comes from launchedTypes.
     */
    private fun typeOf(purchase: Purchase) =
        if (purchase.products.first() in productIDs) ProductType.INAPP else ProductType.SUBS

    private fun queryProducts(type: String, ids: List<String>) {
        // An empty id list is never queried, so that type never gets an entry in details and
        // restore never runs for it.
        if (ids.isEmpty()) return
        // distinct removes ids listed more than once, so each product is asked for once.
        val params = QueryProductDetailsParams.newBuilder().setProductList(ids.distinct().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()
        billingClient.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingResponseCode.OK) return@queryProductDetailsAsync
            // New details are merged into the ones already known for this type, so products from
            // an earlier query stay available.
            val known = details.getOrPut(type) { mutableMapOf() }
            list.forEach { known[it.productId] = it }
            // The listeners get every known product of this type, keyed by id. Despite the name,
            // each value holds only the id and the type, with no price.
            val prices = known.mapValues { DataWrappers.ProductDetails(it.key, type) }
            if (type == ProductType.INAPP) {
                purchaseListeners.forEach { it.onPricesUpdated(prices) }
            } else {
                subscriptionListeners.forEach { it.onPricesUpdated(prices) }
            }
            // Owned purchases are checked only after a successful product query, once for each
            // type.
            restore(type)
        }
    }

    /** Purchases owned and not yet granted (their confirm failed before) are checked again. */
    private fun restore(type: String) {
        // If the owned-purchases query fails, nothing is done, and those purchases wait for the
        // next successful product query.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, owned ->
            if (result.responseCode == BillingResponseCode.OK) owned.forEach { grant(it, type, true) }
        }
    }

    /** Confirms a paid purchase with the server, then consumes (INAPP) or acknowledges (SUBS) it. */
    private fun grant(purchase: Purchase, type: String, restored: Boolean) {
        // Pending or unspecified purchases are skipped. A purchase that completes later arrives
        // again through onPurchasesUpdated.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // A subscription that is already acknowledged was granted before, so restore does not
        // grant it again. Consumed one-time products are not returned as owned by the store.
        if (type == ProductType.SUBS && purchase.isAcknowledged) return
        // none stops at the first listener that returns true, so later listeners are not asked. If
        // no listener is registered, the purchase is not granted here and stays owned for the next
        // restore.
        if (billingResultListeners.toList().none { it.signatureValid(purchase) }) {
            Log.e(TAG, "purchase ${purchase.orderId} not confirmed")
            return
        }
        // The info carries only the purchase's first product id, along with its token and the
        // purchase itself.
        val info = DataWrappers.PurchaseInfo(purchase.products.first(), purchase.purchaseToken, purchase)
        if (type == ProductType.INAPP) {
            // The consume result is ignored. Listeners are told at once, without waiting for the
            // consume to finish.
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
            purchaseListeners.forEach { if (restored) it.onProductRestored(info) else it.onProductPurchased(info) }
        } else {
            // When the flag is false, subscriptions are not acknowledged here, so the check on
            // isAcknowledged above does not stop restore from passing them to listeners again.
            if (shouldAutoAcknowledgePurchases) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { _ -> }
            }
            // restored is true only on the restore path. It chooses between the restored and
            // purchased callbacks.
            subscriptionListeners.forEach { if (restored) it.onSubscriptionRestored(info) else it.onSubscriptionPurchased(info) }
        }
    }

    private companion object {
        const val TAG = "GoogleBillingService"
    }
}

package com.video.videochat.iap

/** Subscriptions (VIP and subscribed coins): their prices, and each one granted or found owned. */
interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>)
}

package com.video.videochat.iap

/** One-time products (coins): their prices, and each purchase granted or found owned. */
interface PurchaseServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>)

    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}

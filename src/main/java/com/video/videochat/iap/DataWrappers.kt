package com.video.videochat.iap

import com.android.billingclient.api.Purchase

/**
 * What the connector hands its listeners: a product the store knows, and a purchase of one.
 */
class DataWrappers {

    data class ProductDetails(val productId: String, val productType: String)

    data class PurchaseInfo(val productId: String, val purchaseToken: String, val purchase: Purchase)
}

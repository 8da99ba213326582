package com.video.videochat.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The screen that started a purchase: it hears every purchase flow's answer, and checks a paid
 * purchase with the server before the connector grants it (acknowledge or consume).
 */
interface BillingResultListener {
    fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?)

    /** true when the server has confirmed the purchase. */
    fun signatureValid(purchase: Purchase): Boolean
}

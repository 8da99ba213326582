// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): an acknowledged purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

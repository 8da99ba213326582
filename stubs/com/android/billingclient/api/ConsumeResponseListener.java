// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): a consumed purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): the connection to the store.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

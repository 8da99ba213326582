// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

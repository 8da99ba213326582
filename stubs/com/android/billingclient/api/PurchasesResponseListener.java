// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): the purchases owned.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}

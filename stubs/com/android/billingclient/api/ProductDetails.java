// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): a product the store knows (its price is unknown here).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}

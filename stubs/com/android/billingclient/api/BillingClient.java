// Stand-in for Play Billing: no store, so a purchase flow ends unpaid (USER_CANCELED) unless a test's own setNextPurchase gives one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Answers reach the listeners on the main looper. The store knows each product asked for, without a price. */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static Purchase nextPurchase;
    /** Purchases made and not consumed, with their product type. */
    private static final List<Object[]> owned = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Tests: the next purchase flow ends paid with this purchase (null: unpaid again). */
    public static void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    /** Tests: forget the purchases made. */
    public static void reset() {
        nextPurchase = null;
        owned.clear();
    }

    /**
     * The context is ignored here; Play Billing uses it to bind to the store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This is ignored here, whereas Play Billing uses it to allow purchases that stay pending.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds at once here, and onBillingServiceDisconnected is never called;
        // the real client can fail to connect or lose the service.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        // Every product asked for comes back here, whereas Play Billing returns only products the
        // store has configured.
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        answer(() -> responseListener.onProductDetailsResponse(result(code()), ready ? details : new ArrayList<>()));
    }

    /**
     * No purchase screen is shown and the activity is unused; the outcome comes only from
     * setNextPurchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || params.products.isEmpty()) {
            return result(ready ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.SERVICE_DISCONNECTED);
        }
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            owned.add(new Object[]{purchase, params.products.get(0).productDetails.getProductType()});
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = ownedPurchase(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledge();
        }
        answer(() -> responseListener.onAcknowledgePurchaseResponse(result(purchase != null ? code() : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ownedPurchase(params.purchaseToken);
        owned.removeIf(entry -> entry[0] == purchase);
        answer(() -> responseListener.onConsumeResponse(result(purchase != null ? code() : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Object[] entry : owned) {
            if (entry[1].equals(params.productType)) {
                purchases.add((Purchase) entry[0]);
            }
        }
        answer(() -> responseListener.onQueryPurchasesResponse(result(code()), purchases));
    }

    private int code() {
        return ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    private void answer(Runnable runnable) {
        main.post(runnable);
    }

    private static Purchase ownedPurchase(String token) {
        for (Object[] entry : owned) {
            Purchase purchase = (Purchase) entry[0];
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}

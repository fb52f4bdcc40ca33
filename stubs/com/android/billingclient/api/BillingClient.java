// Stand-in for Google Play Billing's BillingClient, written for Zone Hunt so the app builds and
// runs without Play Billing. It knows one product, "full_game", owns nothing and sells nothing:
// every billing flow ends with ITEM_UNAVAILABLE.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        /** What a billing flow ends with here: the product cannot be bought. */
        public static final int ITEM_UNAVAILABLE = 4;
        /** What acknowledging a purchase that was never sold gives. */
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

    /**
     * Decides whether a billing flow is paid for. The only implementation here refuses. The
     * field and the type are package-private on purpose: the app's code cannot reach them, so
     * only a test (a class in this package under src/test) can install a store that pays.
     */
    interface Store {
        boolean pays(String productId);
    }

    static final Store REFUSING = productId -> false;
    static Store store = REFUSING;

    /** One-time products and their prices as shown to the user. */
    private static final Map<String, String> CATALOGUE =
            Collections.singletonMap("full_game", "$2.99");

    private final PurchasesUpdatedListener listener;
    private final Set<String> soldTokens = new HashSet<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        post(() -> l.onQueryPurchasesResponse(ok(), new ArrayList<>()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params,
                                          PurchaseHistoryResponseListener l) {
        post(() -> l.onPurchaseHistoryResponse(ok(), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.products) {
            String price = CATALOGUE.get(wanted.productId);
            if (price != null && ProductType.INAPP.equals(wanted.productType)) {
                found.add(new ProductDetails(wanted.productId, price));
            }
        }
        post(() -> l.onProductDetailsResponse(ok(), found));
    }

    /** The flow "opens"; its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        if (store.pays(productId)) {
            String token = "stand-in-" + UUID.randomUUID();
            soldTokens.add(token);
            List<Purchase> bought = Collections.singletonList(newPurchase(productId, token));
            post(() -> listener.onPurchasesUpdated(ok(), bought));
        } else {
            BillingResult refused = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
            post(() -> listener.onPurchasesUpdated(refused, null));
        }
        return ok();
    }

    /** OK only for a purchase this client sold. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener l) {
        BillingResult result = soldTokens.contains(params.purchaseToken)
                ? ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
        post(() -> l.onAcknowledgePurchaseResponse(result));
    }

    private static Purchase newPurchase(String productId, String token) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("purchaseToken", token)
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Answers on the main thread, as Play Billing does. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

// Stand-in for Google Play Billing's Purchase, written for Zone Hunt. It is read from a small
// JSON object of this stand-in's own: productId, purchaseToken, purchaseState, acknowledged.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String originalJson;
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        // Only productId is read here, whereas Play Billing's getProducts() also reads a
        // productIds array.
        this.products = Collections.singletonList(json.getString("productId"));
        this.purchaseToken = json.getString("purchaseToken");
        this.purchaseState = json.getInt("purchaseState");
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase(" + originalJson + ")";
    }
}

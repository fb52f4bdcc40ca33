// Stand-in for RevenueCat's StoreTransaction, written for Zone Hunt: the product a completed
// purchase was for. Only made when a test's store has paid.
package com.revenuecat.purchases.models;

public final class StoreTransaction {
    private final String productId;

    public StoreTransaction(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "StoreTransaction(" + productId + ")";
    }
}

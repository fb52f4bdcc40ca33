// Stand-in for RevenueCat's StoreProduct, written for Zone Hunt: a product id and its price.
package com.revenuecat.purchases;

public final class StoreProduct {
    final String id;
    private final Price price;

    StoreProduct(String id, Price price) {
        this.id = id;
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }
}

// Stand-in for RevenueCat's Package, written for Zone Hunt: one product on offer, and the
// entitlement it grants when paid for (null for consumables such as coins).
package com.revenuecat.purchases;

public final class Package {
    final StoreProduct product;
    final String entitlement;

    Package(StoreProduct product, String entitlement) {
        this.product = product;
        this.entitlement = entitlement;
    }

    public StoreProduct getProduct() {
        return product;
    }
}

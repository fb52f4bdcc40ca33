// Stand-in for RevenueCat's Price, written for Zone Hunt: the price as shown to the user.
package com.revenuecat.purchases;

public final class Price {
    private final String formatted;

    Price(String formatted) {
        this.formatted = formatted;
    }

    public String getFormatted() {
        return formatted;
    }
}

// Stand-in for RevenueCat's PurchasesError, written for Zone Hunt: a code and a message.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final String code;
    private final String message;

    PurchasesError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PurchasesError(" + code + ": " + message + ")";
    }
}

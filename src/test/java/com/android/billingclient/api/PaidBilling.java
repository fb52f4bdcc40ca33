package com.android.billingclient.api;

/** Tests only: makes the Play Billing stand-in's billing flows paid, or refused again. */
public final class PaidBilling {
    public static void pay(boolean paid) {
        BillingClient.store = paid ? productId -> true : BillingClient.REFUSING;
    }
}

package com.revenuecat.purchases;

/** Tests only: makes the RevenueCat stand-in's purchases paid, or refused again. */
public final class PaidStore {
    public static void pay(boolean paid) {
        Purchases.store = paid ? pkg -> true : Purchases.REFUSING;
    }
}

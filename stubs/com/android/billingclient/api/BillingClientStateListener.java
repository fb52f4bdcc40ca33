// Stand-in for Google Play Billing's BillingClientStateListener, written for Zone Hunt.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

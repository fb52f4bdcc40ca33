// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener, written for Zone Hunt.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

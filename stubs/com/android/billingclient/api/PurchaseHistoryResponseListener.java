// Stand-in for Google Play Billing's PurchaseHistoryResponseListener, written for Zone Hunt.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult,
                                   List<PurchaseHistoryRecord> purchaseHistoryRecords);
}

// Stand-in for RevenueCat's StoreTransaction, written for Zone Hunt: a completed purchase. Only
// made when a test's store has paid.
package com.revenuecat.purchases.models;

public final class StoreTransaction {
}

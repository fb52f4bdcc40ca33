// Stand-in for RevenueCat's CustomerInfo, written for Zone Hunt: a user and the entitlements
// they hold (none, unless a test's store has paid for one).
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Map;

public final class CustomerInfo {
    private final String appUserId;
    private final Map<String, EntitlementInfo> entitlements;

    /** activeEntitlement may be null: the user then holds nothing. */
    CustomerInfo(String appUserId, String activeEntitlement) {
        this.appUserId = appUserId;
        this.entitlements = activeEntitlement == null
                ? Collections.<String, EntitlementInfo>emptyMap()
                : Collections.singletonMap(activeEntitlement, new EntitlementInfo(true));
    }

    /** Entitlements by identifier; get(id) is null for one the user does not hold. */
    public Map<String, EntitlementInfo> getEntitlements() {
        return entitlements;
    }

    @Override
    public String toString() {
        return "CustomerInfo(" + appUserId + ", entitlements=" + entitlements.keySet() + ")";
    }
}

// Stand-in for RevenueCat's Offering, written for Zone Hunt: an ordered list of packages.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;

public final class Offering {
    private final List<Package> packages;

    Offering(List<Package> packages) {
        this.packages = Collections.unmodifiableList(packages);
    }

    public List<Package> getAvailablePackages() {
        return packages;
    }
}

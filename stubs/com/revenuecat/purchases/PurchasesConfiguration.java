// Stand-in for RevenueCat's PurchasesConfiguration, written for Zone Hunt. The API key it is
// built with is not kept, since the stand-in never uses it.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    private PurchasesConfiguration() {
    }

    public static final class Builder {
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}

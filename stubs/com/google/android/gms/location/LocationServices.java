// Stand-in for the fused location provider's LocationServices, written for Zone Hunt.
package com.google.android.gms.location;

import android.app.Activity;

/** Entry point to the stand-in fused location provider. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}

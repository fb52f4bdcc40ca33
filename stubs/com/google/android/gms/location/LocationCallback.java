// Stand-in for the fused location provider's LocationCallback, written for Zone Hunt. Subclasses
// override onLocationResult; FusedLocationProviderClient calls it with each fix.
package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;

/** Receives fixes requested with FusedLocationProviderClient.requestLocationUpdates. */
public class LocationCallback {
    // The platform registration that feeds this callback, kept here so that any client can stop it.
    LocationManager platformManager;
    LocationListener platformListener;

    public void onLocationResult(LocationResult result) {
    }
}

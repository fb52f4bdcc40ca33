// Stand-in for the fused location provider's LocationRequest, written for Zone Hunt. The stand-in
// client passes every platform fix on, so what the request is set to is not kept.
package com.google.android.gms.location;

/** How often and how precisely fixes are wanted; times in milliseconds, distance in metres. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float metres) {
        return this;
    }
}

// Stand-in for the Google Maps SDK's CircleOptions, written for Zone Hunt: a chained builder for
// GoogleMap.addCircle.
package com.google.android.gms.maps.model;

/** Where a new circle lies (radius in metres); the stand-in map draws no colours. */
public final class CircleOptions {
    LatLng center;
    double radius;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    public CircleOptions radius(double metres) {
        radius = metres;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }
}

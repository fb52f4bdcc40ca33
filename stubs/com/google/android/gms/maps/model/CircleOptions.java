// Stand-in for the Google Maps SDK's CircleOptions, written for Zone Hunt: a chained builder for
// GoogleMap.addCircle.
package com.google.android.gms.maps.model;

/** Where a new circle lies (radius in metres) and its colours (ARGB ints). */
public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor;
    int fillColor;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    public CircleOptions radius(double metres) {
        radius = metres;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}

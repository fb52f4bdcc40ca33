// Stand-in for the Google Maps SDK's BitmapDescriptor, written for Zone Hunt: a marker icon, which
// the stand-in map does not draw.
package com.google.android.gms.maps.model;

/** A marker icon, made by BitmapDescriptorFactory. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

// Stand-in for the Google Maps SDK's BitmapDescriptor, written for Zone Hunt: a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon, made by BitmapDescriptorFactory. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

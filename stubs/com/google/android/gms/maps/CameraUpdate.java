// Stand-in for the Google Maps SDK's camera update, written for Zone Hunt. It only remembers where
// the camera should point.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move, made by CameraUpdateFactory and handed to GoogleMap.moveCamera. */
public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}

// Stand-in for the Google Maps SDK's map-ready callback, written for Zone Hunt so it builds and
// runs under Robolectric without Google Play services.
package com.google.android.gms.maps;

/** Receives the map once SupportMapFragment.getMapAsync has it ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

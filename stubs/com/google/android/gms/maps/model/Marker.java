// Stand-in for the Google Maps SDK's Marker, written for Zone Hunt: a marker on the stand-in map,
// which keeps its position, title and visibility.
package com.google.android.gms.maps.model;

/** A marker placed by GoogleMap.addMarker. It starts visible. */
public final class Marker {
    private LatLng position;
    private final String title;
    private boolean visible = true;

    /** Made by GoogleMap.addMarker from the options as they are then. */
    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

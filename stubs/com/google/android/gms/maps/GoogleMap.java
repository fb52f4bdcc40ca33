// Stand-in for the Google Maps SDK's GoogleMap, written for Zone Hunt. It draws nothing: it keeps
// the markers, circles and camera target it is given, so tests can read them back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** A map that records what is put on it. SupportMapFragment makes one per fragment. */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private LatLng cameraTarget;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles::remove);
        circles.add(circle);
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    /** Always reports success, as a valid style would. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    /** Takes every marker and circle off the map. */
    public void clear() {
        markers.clear();
        circles.clear();
    }

    // Read-back for tests; the real GoogleMap has no such getters.

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The circles on the map (removed ones are gone), oldest first. */
    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** Where the last moveCamera pointed, or null before any. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }
}

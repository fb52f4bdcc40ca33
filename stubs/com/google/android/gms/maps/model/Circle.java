// Stand-in for the Google Maps SDK's Circle, written for Zone Hunt: a circle on the stand-in map,
// which keeps its centre and radius.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/** A circle drawn by GoogleMap.addCircle. */
public final class Circle {
    private final LatLng center;
    private final double radius;
    private final Consumer<Circle> onRemove;

    /**
     * Made by GoogleMap.addCircle from the options as they are then; onRemove takes it off that
     * map.
     */
    public Circle(CircleOptions options, Consumer<Circle> onRemove) {
        center = options.center;
        radius = options.radius;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return center;
    }

    /** Radius in metres. */
    public double getRadius() {
        return radius;
    }

    /** Takes the circle off its map. */
    public void remove() {
        onRemove.accept(this);
    }
}

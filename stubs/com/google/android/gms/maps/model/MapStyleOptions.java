// Stand-in for the Google Maps SDK's MapStyleOptions, written for Zone Hunt: a map style given as
// JSON. Nothing keeps the style, since the stand-in map draws nothing.
package com.google.android.gms.maps.model;

/** A map style, made from JSON text. */
public final class MapStyleOptions {
    public MapStyleOptions(String json) {
    }
}

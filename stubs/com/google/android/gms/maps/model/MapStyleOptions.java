// Stand-in for the Google Maps SDK's MapStyleOptions, written for Zone Hunt: a map style given as
// JSON. Nothing reads the style, since the stand-in map draws nothing.
package com.google.android.gms.maps.model;

/** A map style, as the JSON text it was made from. */
public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}

// Stand-in for Firebase Firestore's GeoPoint (com.google.firebase:firebase-firestore),
// written for Zone Hunt: an immutable latitude/longitude pair stored in documents.
package com.google.firebase.firestore;

public class GeoPoint {
    private final double latitude;
    private final double longitude;

    /**
     * Unlike Firestore's GeoPoint, which throws IllegalArgumentException for a latitude outside
     * -90 to 90 or a longitude outside -180 to 180, this stub accepts any values.
     */
    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPoint)) {
            return false;
        }
        GeoPoint point = (GeoPoint) other;
        return Double.compare(latitude, point.latitude) == 0
                && Double.compare(longitude, point.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}

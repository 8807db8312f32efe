// Stand-in for com.google.android.gms.maps.model.LatLng: a point in degrees (b = latitude, c = longitude, as the app names them).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double b;
    public final double c;

    /** Latitude is clamped to [-90, 90], longitude wrapped into [-180, 180). */
    public LatLng(double latitude, double longitude) {
        b = Math.max(-90.0, Math.min(90.0, latitude));
        c = (-180.0 <= longitude && longitude < 180.0) ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && Double.compare(((LatLng) o).b, b) == 0 && Double.compare(((LatLng) o).c, c) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(b) * 31 + Double.hashCode(c);
    }
}

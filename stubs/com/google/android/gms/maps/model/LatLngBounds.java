// Stand-in for com.google.android.gms.maps.model.LatLngBounds: only its Builder, which gathers the extent of the points it is given.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public static final class Builder {
        public double south = Double.POSITIVE_INFINITY;
        public double north = Double.NEGATIVE_INFINITY;
        public double west = Double.POSITIVE_INFINITY;
        public double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.b);
            north = Math.max(north, point.b);
            west = Math.min(west, point.c);
            east = Math.max(east, point.c);
            return this;
        }
    }
}

// Stand-in for the map utility library's PolyUtil: containsLocation, under the obfuscated name a the app calls.
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolyUtil {
    /**
     * Whether point lies inside polygon (closed implicitly). A ray is cast north from the point
     * and the crossings with the edges that span the point's meridian are counted; an edge runs
     * along a great circle when geodesic, else along a rhumb line.
     */
    public static boolean a(LatLng point, List<LatLng> polygon, boolean geodesic) {
        if (polygon.isEmpty()) {
            return false;
        }
        double lat = Math.toRadians(point.b);
        boolean inside = false;
        LatLng prev = polygon.get(polygon.size() - 1);
        for (LatLng cur : polygon) {
            double lat1 = Math.toRadians(prev.b);
            double lat2 = Math.toRadians(cur.b);
            // Longitudes relative to the point, in [-pi, pi).
            double x1 = relativeLng(prev.c, point.c);
            double x2 = relativeLng(cur.c, point.c);
            if (x1 == 0 && lat1 == lat) {
                return true;
            }
            // The edge crosses the point's meridian (not its antimeridian).
            if ((x1 > 0) != (x2 > 0) && Math.abs(x2 - x1) < Math.PI) {
                if (geodesic) {
                    // tan(latitude) of the great circle through both ends, at relative longitude 0.
                    double tanLat = (Math.tan(lat1) * Math.sin(x2) - Math.tan(lat2) * Math.sin(x1)) / Math.sin(x2 - x1);
                    if (tanLat > Math.tan(lat)) {
                        inside = !inside;
                    }
                } else {
                    // A rhumb line is straight in Mercator coordinates.
                    double y = mercator(lat1) + (mercator(lat2) - mercator(lat1)) * (-x1) / (x2 - x1);
                    if (y > mercator(lat)) {
                        inside = !inside;
                    }
                }
            }
            prev = cur;
        }
        return inside;
    }

    static double relativeLng(double lng, double origin) {
        double d = Math.toRadians(lng - origin);
        return d - 2 * Math.PI * Math.floor((d + Math.PI) / (2 * Math.PI));
    }

    static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }
}

// Stand-in for the map utility library's PolyUtil.decode: reads an encoded polyline (the directions API's route format).
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineDecoder {
    /** Each value is a zigzag-signed delta in 1e-5 degrees, written in 5-bit groups offset by 63. */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int[] index = {0};
        long lat = 0;
        long lng = 0;
        while (index[0] < encoded.length()) {
            lat += readValue(encoded, index);
            lng += readValue(encoded, index);
            points.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return points;
    }

    static long readValue(String encoded, int[] index) {
        long result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index[0]++) - 63;
            result |= (long) (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }
}

// Stand-in for the map library's Polyline: a line on AddressItem.
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points, width and colour are fixed when the line is made, unlike the Maps Polyline, whose
 * setters can change them afterwards.
 */
public final class RouteLine {
    public final List<LatLng> points;
    public final float width;
    public final int color;
    final AddressItem map;

    RouteLine(AddressItem map, RouteLineConfig config) {
        this.map = map;
        points = new ArrayList<>(config.points);
        width = config.width;
        color = config.color;
    }

    public void remove() {
        map.polylines.remove(this);
    }
}

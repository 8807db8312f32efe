// Stand-in for the map library's PolylineOptions: the settings of a line to add to AddressItem.
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class RouteLineConfig {
    final List<LatLng> points = new ArrayList<>();
    float width = 10.0F;
    int color = 0xFF000000;

    public RouteLineConfig setWidth(float width) {
        this.width = width;
        return this;
    }

    public RouteLineConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public RouteLineConfig addPoint(LatLng point) {
        points.add(point);
        return this;
    }
}

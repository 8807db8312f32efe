/*
 * Maps region aliases to their MultiPolygon boundaries and finds which alias covers a given map
 * point.
 */
package com.gardavio.mypolice.model.region;

import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.ArrayMap;

import java.util.Map;

public class AliasPolygonMap extends ArrayMap<String, MultiPolygon> {

    /**
     * Returns the key of the first entry, in entrySet iteration order, whose MultiPolygon contains
     * the point; on an empty map, or when no entry matches, it returns null.
     */
    public String getAliasByInnerPoint(LatLng point) {
        for (Map.Entry<String, MultiPolygon> stringListEntry : this.entrySet()) {
            MultiPolygon multiPolygon = stringListEntry.getValue();
            if (multiPolygon.contains(point)) {
                return stringListEntry.getKey();
            }
        }
        return null;
    }

}

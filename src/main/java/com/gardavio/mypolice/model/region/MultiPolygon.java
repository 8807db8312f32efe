/*
 * Groups a region's Polygon rings and decides whether a point belongs to the region by counting
 * how many rings contain it. Gson fills the list from the JSON key "polygons".
 */
package com.gardavio.mypolice.model.region;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class MultiPolygon {

    @SerializedName("polygons")
    public List<Polygon> polygons;

    public MultiPolygon() {
        polygons = new LinkedList<>();
    }

    public MultiPolygon(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    /**
     * Uses an even-odd rule. Inside one ring gives count 1 and true. Inside an outer ring and a
     * ring nested in it gives 2 and false, so the inner ring acts as a hole. An empty list gives 0
     * and false. The list must be non-null here.
     */
    public boolean contains(LatLng point) {
        int intersectCount = 0;
        for (Polygon polygon : this.polygons) {
            if (polygon.contains(point)) {
                intersectCount++;
            }
        }
        return ((intersectCount % 2) == 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a MultiPolygon.
        if (o == null || MultiPolygon.class != o.getClass()) return false;

        MultiPolygon that = (MultiPolygon) o;

        //noinspection SimplifiableIfStatement
        if (polygons != null) {
            // List equality compares the Polygon elements pairwise, in order, through
            // Polygon.equals.
            return polygons.equals(that.polygons);
        }
        return that.polygons == null;

    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    @Override
    public int hashCode() {
        return polygons != null ? polygons.hashCode() : 0;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }
}

/*
 * Stores one ring of LatLng vertices, which Gson fills from the JSON key "points", and compares
 * rings by their vertex lists. Point tests are handed to PolyUtil together with the vertex list.
 */
package com.gardavio.mypolice.model.region;

import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.PolyUtil;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

// Polygon contained into MultiPolygon
public class Polygon {

    @SerializedName("points")
    public List<LatLng> points;

    /**
     * Starts with an empty list, so a Polygon built without Gson data still holds a non-null list.
     */
    public Polygon() {
        points = new LinkedList<>();
    }

    public Polygon(List<LatLng> points) {
        this.points = points;
    }

    // function for checking if point is inside boundary
    public boolean contains(LatLng point) {
        // Delegates to PolyUtil.a with this polygon's vertex list and true.
        return PolyUtil.a(point, points, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Polygon.class != o.getClass()) return false;

        Polygon polygon = (Polygon) o;

        //noinspection SimplifiableIfStatement
        if ((points != null && polygon.getPoints() == null)
                || (points == null && polygon.getPoints() != null)) {
            // If one side's list is null and the other's is not, the polygons are unequal.
            return false;
        }
        else {
            // Comparing sizes first rejects lists of different length before the
            // element-by-element check runs.
            if (points != null && points.size() != polygon.points.size()) {
                return false;
            }
            else {
                // Two null lists reach this line and count as equal. Otherwise the vertices must
                // match in the same order, so the same ring listed from a different starting
                // vertex is unequal.
                return points != null ? points.equals(polygon.points) : polygon.points == null;
            }
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public int hashCode() {
        // Hashes the same list that equals compares, so equal polygons share a hash code.
        return points != null ? points.hashCode() : 0;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }
}

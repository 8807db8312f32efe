/*
 * Holds one arc of the v2 region topology as read by Gson: an id, the ordered LatLng points along
 * it, and a list of vertex ids.
 */
package com.gardavio.mypolice.model.api.police.region.v2;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArcDto {
    @SerializedName("id")
    public long id;
    @SerializedName("points")
    public List<LatLng> points;
    /**
     * These are longs, the same type as VertexDto.id.
     */
    @SerializedName("vertices")
    public List<Long> vertices;

    public long getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Long> getVertices() {
        return vertices;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public void setVertices(List<Long> vertices) {
        this.vertices = vertices;
    }
}

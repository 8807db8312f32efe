/*
 * Pairs a long id with one LatLng point. The JSON key for the point is the short name "p", so
 * renaming the field must keep that label.
 */
package com.gardavio.mypolice.model.api.police.region.v2;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class VertexDto {

    @SerializedName("id")
    public long id;
    @SerializedName("p")
    public LatLng p;

    public long getId() {
        return id;
    }

    public LatLng getP() {
        return p;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setP(LatLng p) {
        this.p = p;
    }
}

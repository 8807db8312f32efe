/*
 * Wraps an emergency SOS request as a type string plus a data object that holds the location.
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class EmergencySosDto {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public SosCallDataLocationDto data;


    /**
     * The location may be null: SosCallDataLocationDto then stores a null location, so the request
     * can still be built without coordinates.
     */
    public EmergencySosDto(String type, String provider, Location location){
        this.type = type;
        this.data = new SosCallDataLocationDto(provider, location);
    }

    public SosCallDataLocationDto getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(SosCallDataLocationDto data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Wraps a quick SOS call as a type string plus a SosCallDataDto with photos, location, addresses,
 * event text and description.
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickSosCallDto {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public SosCallDataDto data;


    /**
     * The parameter order differs from the SosCallDataDto constructor, which takes location before
     * event and description after it. Location must be non-null, because SosCallDataDto reads its
     * coordinates at once.
     */
    public QuickSosCallDto(List<String> photos, String type, String description, String event, Location location, String geocodedAddress, String userCorrectedAddress){
        this.type = type;
        this.data = new SosCallDataDto(photos, location, event, description, geocodedAddress, userCorrectedAddress);
    }

    public SosCallDataDto getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(SosCallDataDto data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Uses the same envelope as QuickSosCallDto, but the event is sent as an int index instead of
 * text.
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickSosCallWithEventIndexDto {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public SosCallDataWithEventIndexDto data;


    /**
     * The event string goes into the description slot of SosCallDataWithEventIndexDto and
     * eventIndex into its event slot. As a result the JSON "event" key carries the number and
     * "description" carries the text. Location must be non-null.
     */
    public QuickSosCallWithEventIndexDto(List<String> photos, String type, String event, int eventIndex, Location location, String geocodedAddress, String userCorrectedAddress){
        this.type = type;
        this.data = new SosCallDataWithEventIndexDto(photos, location, eventIndex, event, geocodedAddress, userCorrectedAddress);
    }

    public SosCallDataWithEventIndexDto getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(SosCallDataWithEventIndexDto data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}

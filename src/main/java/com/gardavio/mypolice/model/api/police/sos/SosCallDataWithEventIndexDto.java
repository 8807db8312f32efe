/*
 * Builds the same data block as SosCallDataDto, except that event is an int, so the JSON "event"
 * key carries a number instead of text.
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SosCallDataWithEventIndexDto {

    @SerializedName("photos")
    public List<String> photos;

    @SerializedName("location")
    public QuickSosLocation location;

    /**
     * Receives eventIndex from QuickSosCallWithEventIndexDto. An int cannot be null, so Gson
     * always writes this key, as 0 if nothing was set.
     */
    @SerializedName("event")
    public int event;

    @SerializedName("description")
    public String description;

    /**
     * Location must be non-null, since its coordinates are read at once. The photos list is kept
     * by reference, so later changes to it show in the serialised request.
     */
    public SosCallDataWithEventIndexDto(List<String> photos, Location location, int event, String description,
                          String geocodedAddress, String userCorrectedAddress){
        this.photos = photos;
        this.location = new QuickSosLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                geocodedAddress, userCorrectedAddress);
        this.event = event;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getEvent() {
        return event;
    }

    public QuickSosLocation getLocation() {
        return location;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setLocation(QuickSosLocation location) {
        this.location = location;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}

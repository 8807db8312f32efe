/*
 * Builds the data block of a quick SOS call: photo strings, a QuickSosLocation made from an
 * Android Location plus two address strings, and free-text event and description.
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SosCallDataDto {

    @SerializedName("photos")
    public List<String> photos;

    @SerializedName("location")
    public QuickSosLocation location;

    @SerializedName("event")
    public String event;

    @SerializedName("description")
    public String description;

    /**
     * The location argument must be non-null, since its latitude, longitude and accuracy are read
     * right away. The photos list is stored by reference, so later changes to it show in this
     * object.
     */
    public SosCallDataDto(List<String> photos, Location location, String event, String description,
                          String geocodedAddress, String userCorrectedAddress){
        this.photos = photos;
        // Location.getAccuracy returns a float, which QuickSosLocation truncates to whole metres.
        this.location = new QuickSosLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                geocodedAddress, userCorrectedAddress);
        this.event = event;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getEvent() {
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

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLocation(QuickSosLocation location) {
        this.location = location;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}

/*
 * Wraps the location of an emergency SOS call under the JSON key "location".
 */
package com.gardavio.mypolice.model.api.police.sos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class SosCallDataLocationDto {


    @SerializedName("location")
    public SosLocation sosLocation;

    /**
     * A null location gives a null sosLocation rather than an exception. Otherwise the provider
     * and the location's latitude, longitude and accuracy are nested into a SosLocation and a
     * SosCoordinate.
     */
    public SosCallDataLocationDto(String provider, Location location){
        this.sosLocation = location != null ? new SosLocation(provider, new SosCoordinate(
                location.getLatitude(), location.getLongitude(), location.getAccuracy())) : null;
    }

    public SosLocation getSosLocation() {
        return sosLocation;
    }

    public void setSosLocation(SosLocation sosLocation) {
        this.sosLocation = sosLocation;
    }
}

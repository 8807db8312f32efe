/*
 * Holds the coordinates and addresses sent with a quick SOS call, built from Android Location
 * values by the SOS data classes. Accuracy is taken as a double but stored as an int, so its
 * fractional part is cut off. The getter widens it back to double.
 */
package com.gardavio.mypolice.model.api.police.sos;

import com.google.gson.annotations.SerializedName;

public class QuickSosLocation {
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    /**
     * Stored in whole metres only. After storing 12.7, getAccuracy returns 12.0.
     */
    @SerializedName("accuracy")
    public int accuracy; //in meters

    @SerializedName("geocodedAddress")
    public String geocodedAddress;

    @SerializedName("userCorrectedAddress")
    public String userCorrectedAddress;

    public QuickSosLocation(double latitude, double longitude, double accuracy, String geocodedAddress, String userCorrectedAddress){
        this.latitude = latitude;
        this.longitude = longitude;
        // The cast truncates toward zero, so an accuracy of 12.7 becomes 12 and 0.4 becomes 0.
        this.accuracy = (int)accuracy;

        this.geocodedAddress = geocodedAddress;
        this.userCorrectedAddress = userCorrectedAddress;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getGeocodedAddress() {
        return geocodedAddress;
    }

    public String getUserCorrectedAddress() {
        return userCorrectedAddress;
    }

    /**
     * Applies the same truncation as the constructor.
     */
    public void setAccuracy(double accuracy) {
        this.accuracy = (int) accuracy;
    }

    public void setGeocodedAddress(String geocodedAddress) {
        this.geocodedAddress = geocodedAddress;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUserCorrectedAddress(String userCorrectedAddress) {
        this.userCorrectedAddress = userCorrectedAddress;
    }

}

package com.gardavio.mypolice.model.api.police.sos;

import com.gardavio.mypolice.cc1;

public class QuickSosLocation {
    @cc1("latitude")
    public double latitude;

    @cc1("longitude")
    public double longitude;

    @cc1("accuracy")
    public int accuracy; //in meters

    @cc1("geocodedAddress")
    public String geocodedAddress;

    @cc1("userCorrectedAddress")
    public String userCorrectedAddress;

    /**
     * accuracy is cut to whole meters toward zero: 7.9 becomes 7 and 0.4 becomes 0. NaN becomes 0,
     * and values past the int range clamp to its limits.
     */
    public QuickSosLocation(double latitude, double longitude, double accuracy, String geocodedAddress, String userCorrectedAddress){
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = (int)accuracy;

        this.geocodedAddress = geocodedAddress;
        this.userCorrectedAddress = userCorrectedAddress;
    }

    /**
     * Returns the truncated value widened back, so 7.9 in gives 7.0 out.
     */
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

package com.gardavio.mypolice.model.api.police.sos;

/**
 * A location fix: sent to an open SOS call's track and inside a rating.
 */
public class SosCallDto {
    public double latitude;
    public double longitude;
    public float accuracy;

    public SosCallDto(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}

/*
 * Holds one SOS location as latitude, longitude and accuracy. It keeps the same three values as
 * SosCallDto in a separate type.
 */
package com.gardavio.mypolice.model.api.police.sos;

/**
 * The coordinate of an emergency SOS location.
 */
public class SosCoordinate {
    public double latitude;
    public double longitude;
    public float accuracy;

    public SosCoordinate(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}

/*
 * Pairs a location provider string with a SosCoordinate. In the JSON the coordinate sits under the
 * key "data", not under the field name.
 */
package com.gardavio.mypolice.model.api.police.sos;

import com.google.gson.annotations.SerializedName;

public class SosLocation {
    @SerializedName("provider")
    public String provider;
    @SerializedName("data")
    public SosCoordinate sosCoordinate;

    /**
     * Both values are stored as given, and either may be null.
     */
    public SosLocation(String provider, SosCoordinate sosCoordinate) {
        this.provider = provider;
        this.sosCoordinate = sosCoordinate;
    }

    public String getProvider() {
        return provider;
    }

    public SosCoordinate getSosCoordinate() {
        return sosCoordinate;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSosCoordinate(SosCoordinate sosCoordinate) {
        this.sosCoordinate = sosCoordinate;
    }
}

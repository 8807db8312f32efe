package com.gardavio.mypolice.model.api.police.sos;

import com.gardavio.mypolice.cc1;

public class SosLocation {
    @cc1("provider")
    public String provider;
    /**
     * The coordinate sits under the "data" label, not its field name. Both values are stored as
     * given, and null is not rejected.
     */
    @cc1("data")
    public SosCoordinate sosCoordinate;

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

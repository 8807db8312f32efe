package com.gardavio.mypolice;

/**
 * A point of the region topology in degrees times 100000, as RegionTopoConverter reads it.
 */
public final class PointMessage {
    public int lat;
    public int lng;

    public int getLat() {
        return lat;
    }

    public int getLng() {
        return lng;
    }
}

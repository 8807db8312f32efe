package com.gardavio.mypolice.model.api.police.region;

/**
 * The answer to a new SOS call: its id, which its location updates name, and its region.
 */
public class RegionAliasWithId {
    public long id;
    public String region;

    public long getId() {
        return id;
    }
}

package com.gardavio.mypolice;

/**
 * Region state shown on the profile. The id is the time of the last region detection: 0 means the
 * region was never detected, otherwise the profile's polygon region (or none) is the answer.
 */
public class RegionSettings {

    public final DatePreferences preferences;

    public RegionSettings(DatePreferences preferences) {
        this.preferences = preferences;
    }

    public long getRegionId() {
        return preferences.getRegionPositiveCheckDate();
    }
}

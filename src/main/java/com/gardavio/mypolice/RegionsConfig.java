package com.gardavio.mypolice;

import java.util.Date;

/**
 * Which region archives are still in use: those dated on or after the actual version, a date
 * written like the archives' (dd.MM.yyyy).
 */
public class RegionsConfig {
    public static final RegionsConfig DEFAULT = new RegionsConfig("01.12.2026");

    public final String actualVersion;

    public RegionsConfig(String actualVersion) {
        this.actualVersion = actualVersion;
    }

    /**
     * The oldest accepted archive date in epoch milliseconds; 0 accepts all.
     */
    public long getActualVersion() {
        Date date = new DateFormatter().parse(actualVersion, "dd.MM.yyyy", false);
        return date != null ? date.getTime() : 0;
    }
}

package com.gardavio.mypolice.model.api.police.region;

/**
 * A region alias such as "kv"; null means no region.
 */
public class RegionAlias {
    public String region;

    public RegionAlias(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}

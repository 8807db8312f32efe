package com.gardavio.mypolice;

import java.io.InputStream;

/**
 * The polygons that ship with the app, in the bundled region archive.
 */
public final class DefaultPolygonSource {

    /**
     * Null when the archive is missing or too old.
     */
    public static InputStream openStream() {
        RegionsLoader.RegionData data = new RegionsLoader().load(RegionsConfig.DEFAULT);
        return data != null ? data.getPolygons() : null;
    }
}

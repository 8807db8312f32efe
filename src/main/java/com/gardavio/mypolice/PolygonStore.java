package com.gardavio.mypolice;

import com.gardavio.mypolice.model.region.AliasPolygonMap;

import java.io.InputStream;

/**
 * Keeps the region polygons between runs.
 */
public interface PolygonStore {
    void save(AliasPolygonMap map);

    /**
     * Reads polygons from input and keeps them; null when there are none.
     */
    AliasPolygonMap read(InputStream input);

    /**
     * The kept polygons, or null.
     */
    AliasPolygonMap get();
}

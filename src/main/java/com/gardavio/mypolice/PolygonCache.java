/*
 * Holds the region polygon map in a soft-referenced cache backed by a file store, with background
 * threads for saving and for listener delivery. init must run before getInstance, which otherwise
 * returns null. Reads check the cache first and fall back to the store. The garbage collector may
 * clear the soft reference under memory pressure, which sends the next read back to the store.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.region.AliasPolygonMap;

import java.io.InputStream;
import java.lang.ref.SoftReference;

public class PolygonCache {

    public static PolygonCache instance;

    public static void init(Context context) {
        instance = new PolygonCache(context);
    }

    public static PolygonCache getInstance() {
        return instance;
    }

    public final PolygonStore store;

    public PolygonCache(Context context) {
        store = new FilePolygonStore(context);
    }

    public ActionSession<AliasPolygonMap> listeners = new ActionSession<>();

    /**
     * volatile so that a map set on one thread is seen by background readers.
     */
    public volatile SoftReference<AliasPolygonMap> cachedMap = new SoftReference<>(null);

    public boolean saveMap(AliasPolygonMap map) {
        cachedMap = new SoftReference<>(map);
        // The cache is updated at once and the write happens on a separate thread, so the returned
        // true does not mean the file has been written.
        BackgroundRunner.run("polygonSaverThread", () -> store.save(map));
        return true;
    }

    public final AliasPolygonMap getMap() {
        AliasPolygonMap map = getCachedMap();
        if (map == null) {
            Stopwatch stopwatch = new Stopwatch();
            stopwatch.start();
            map = loadMap();
        }
        // Never returns null: a missing map becomes an empty AliasPolygonMap.
        return orEmpty(map);
    }

    public void loadDefault() {
        InputStream input = DefaultPolygonSource.openStream();
        loadFromStream(input);
    }

    public boolean loadFromStream(InputStream input) {
        AliasPolygonMap map = store.read(input);
        cachedMap = new SoftReference<>(map);
        // Returns true when the store yields no map for the stream.
        return map == null;
    }

    public final AliasPolygonMap loadMap() {
        AliasPolygonMap cachedMap = getCachedMap();
        if (cachedMap != null) {
            return cachedMap;
        }
        // A map read from the store is not put back into the cache here.
        return store.get();
    }

    public void addListener(ResultCallback<AliasPolygonMap> listener) {
        listeners.addAction(listener);
        // A loader thread starts only when startSession() reports true; the listener is added in
        // either case.
        if (listeners.startSession()) {
            BackgroundRunner.run("polygonPreparedThread", () -> {
                AliasPolygonMap map = getMap();
                // An empty map, including the empty fallback from getMap, is delivered to
                // listeners as a failure.
                if (map.size() != 0) {
                    listeners.stopSession(l -> l.onSuccess(map));
                } else {
                    listeners.stopSession(l -> l.onFailure(new RuntimeException("could not get polygons")));
                }
            });
        }
    }

    public final AliasPolygonMap orEmpty(AliasPolygonMap map) {
        return map == null ? new AliasPolygonMap() : map;
    }

    public final AliasPolygonMap getCachedMap() {
        return this.cachedMap.get();
    }

}

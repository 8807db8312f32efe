/*
 * Persists region polygons. save writes them with Gson to a temporary file and renames it over
 * region_polygons. read parses a stream and keeps whatever parsed. get returns the kept file's
 * content, or on first use the bundled default via read. save and get both synchronize on the
 * store.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.region.AliasPolygonMap;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the polygons as JSON (alias to multipolygon) in a file under filesDir; the bundled
 * polygon.binary has the same form.
 */
public class FilePolygonStore implements PolygonStore {
    public static final String TAG = Logger.tag(FilePolygonStore.class);
    public final File file;

    public FilePolygonStore(Context context) {
        file = new File(context.getFilesDir(), "region_polygons");
    }

    @Override
    public synchronized void save(AliasPolygonMap map) {
        // Writing to a .tmp file first keeps a half-written file from replacing the kept one; on a
        // write error the old file is left as it was.
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            JsonSupport.gson().toJson(map, writer);
        } catch (IOException e) {
            Logger.error(TAG, e, new Object[]{"save"});
            return;
        }
        temp.renameTo(file);
    }

    @Override
    public AliasPolygonMap read(InputStream input) {
        // A null stream, or one that does not parse, gives null and saves nothing.
        AliasPolygonMap map = input != null ? parse(input) : null;
        if (map != null) {
            save(map);
        }
        return map;
    }

    /**
     * Until polygons are kept, the bundled ones are read in and kept.
     */
    @Override
    public synchronized AliasPolygonMap get() {
        if (!file.exists()) {
            // read calls save, which also locks this store; the lock is reentrant, so the nested
            // call does not block.
            return read(DefaultPolygonSource.openStream());
        }
        try {
            // If the file cannot be opened, null is returned; otherwise parse closes the stream
            // together with its reader.
            return parse(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static AliasPolygonMap parse(InputStream input) {
        try (Reader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            // Gson also returns null for an empty document, so callers must handle null even
            // without an exception.
            return JsonSupport.gson().fromJson(reader, AliasPolygonMap.class);
        } catch (IOException | JsonParseException e) {
            Logger.error(TAG, e, new Object[]{"read"});
            return null;
        }
    }
}

// Stand-in for the transport runtime's SQLiteEventStore helpers (renamed Exceptions): its clocks, schema and settings, and the functions run on its database.
package com.gardavio.mypolice;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Exceptions {
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final EventStorage schema;
    public final StorageSettings settings;

    public Exceptions(TimeSource wallClock, TimeSource monotonicClock, EventStorage schema, StorageSettings settings) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.schema = schema;
        this.settings = settings;
    }

    /** A function over a database object or cursor. */
    public interface ErrorFunction {
        Object apply(Object input);
    }

    /** The cursor's rows, read to the end. */
    public static Object mapCursor(Cursor cursor) {
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        return rows;
    }

    /** Whether db is the database file of that name. */
    public static Object a(String databaseName, SQLiteDatabase db) {
        String path = db.getPath();
        return path != null && new File(path).getName().equals(databaseName);
    }

    /** Whether events are stored for the context. */
    public static Object handle(Exceptions store, TransportContext context, SQLiteDatabase db) {
        long count = DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM events e JOIN transport_contexts c"
                + " ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ?",
                new String[]{context.a(), String.valueOf(context.c().ordinal())});
        return count > 0;
    }

    public static void rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}

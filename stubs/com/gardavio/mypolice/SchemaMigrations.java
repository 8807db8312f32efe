// Stand-in for the transport event store's schema manager: creates the tables the store keeps events and contexts in.
package com.gardavio.mypolice;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaMigrations {
    public interface Callback {
        void onMigrate(SQLiteDatabase database);
    }

    public static void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras BLOB, next_request_ms INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
    }
}

/*
 * Holds a database name and, when applied, casts its argument to SQLiteDatabase and returns the
 * result of passing both to Exceptions.a.
 */
package com.gardavio.mypolice;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseNameFactory implements Exceptions.ErrorFunction {
    public final String databaseName;

    public DatabaseNameFactory(String name) {
        this.databaseName = name;
    }

    public static Exceptions.ErrorFunction of(String name) {
        return new DatabaseNameFactory(name);
    }

    @Override
    public Object apply(Object object) {
        return
                Exceptions.a(this.databaseName, (SQLiteDatabase) object);
    }
}

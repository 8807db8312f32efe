/*
 * Singleton function that casts its argument to a Cursor and maps it with Exceptions.mapCursor;
 * non-Cursor arguments throw ClassCastException.
 */
package com.gardavio.mypolice;

import android.database.Cursor;

public final class CursorMapper implements Exceptions.ErrorFunction {
    public static final CursorMapper instance = new CursorMapper();

    @Override
    public Object apply(Object obj) {
        return Exceptions.mapCursor((Cursor) obj);
    }

    public static Exceptions.ErrorFunction getInstance() {
        return instance;
    }
}

/*
 * Stateless function object that advances the given android Cursor by one row and returns
 * moveToNext's boolean result, boxed as an Object, through one shared INSTANCE.
 */
package com.gardavio.mypolice;

import android.database.Cursor;

public final class CursorMoveToNext implements com.gardavio.mypolice.ErrorFunction {
    public static final CursorMoveToNext INSTANCE = new CursorMoveToNext();

    public static com.gardavio.mypolice.ErrorFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }
}

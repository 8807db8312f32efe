/*
 * Adapts Exceptions.handle to the ErrorFunction interface by fixing the owner and
 * TransportContext, with the database supplied at call time.
 */
package com.gardavio.mypolice;

import android.database.sqlite.SQLiteDatabase;

public final class DbCallbackWrapper implements Exceptions.ErrorFunction {
    public final Exceptions owner;
    public final TransportContext helper;

    public DbCallbackWrapper(Exceptions owner, TransportContext helper) {
        this.owner = owner;
        this.helper = helper;
    }

    public static Exceptions.ErrorFunction create(Exceptions owner, TransportContext helper) {
        return new DbCallbackWrapper(owner, helper);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be an SQLiteDatabase; anything else throws ClassCastException here.
        return Exceptions.handle(this.owner, this.helper, (SQLiteDatabase) obj);
    }
}

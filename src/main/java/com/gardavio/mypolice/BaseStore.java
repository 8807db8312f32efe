package com.gardavio.mypolice;

import android.content.Context;

/**
 * A store over the rows of one model class.
 */
public abstract class BaseStore<T> extends Cancellable<TableQuery<T>, T> {
    public final Context context;
    public final Class<T> type;

    protected BaseStore(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public TableQuery<T> createQuery() {
        return new TableQuery<>(type);
    }
}

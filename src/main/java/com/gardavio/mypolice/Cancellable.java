package com.gardavio.mypolice;

/**
 * A handle on the stored rows of one model class. Writes are kept at once; listeners hear of them
 * after each write, or after close() when the writes were opened with beginWrite(). The handle
 * stays usable after close().
 */
public abstract class Cancellable<Q extends TableQuery<T>, T> {
    public Q query;
    public volatile boolean writing;

    public abstract Q createQuery();

    public synchronized Q getQuery() {
        if (query == null) {
            query = createQuery();
        }
        return query;
    }

    public ModelTable<T> table() {
        return getQuery().table();
    }

    public NotificationResults<T> findAll() {
        return getQuery().findAll();
    }

    public T findById(Integer key) {
        return table().find(key);
    }

    /**
     * Gives the row a key when it has none, and replaces the row stored under its key.
     */
    public T save(T row) {
        T stored = table().save(row);
        changed();
        return stored;
    }

    public void beginWrite() {
        writing = true;
    }

    public void clearAll() {
        table().delete(null);
        changed();
    }

    public void close() {
        if (writing) {
            writing = false;
            table().notifyChanged();
        }
    }

    public void cancel() {
        close();
    }

    public final void changed() {
        if (!writing) {
            table().notifyChanged();
        }
    }
}

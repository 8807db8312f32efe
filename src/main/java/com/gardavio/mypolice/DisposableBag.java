package com.gardavio.mypolice;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds subscriptions so they can be stopped together. Anything added after dispose is disposed
 * at once.
 */
public class DisposableBag implements Disposable {
    public final List<Disposable> items = new ArrayList<>();
    public boolean disposed;

    public void add(Disposable d) {
        synchronized (this) {
            if (!disposed) {
                items.add(d);
                return;
            }
        }
        d.dispose();
    }

    /**
     * Disposes what is held; the bag stays usable.
     */
    public void clear() {
        List<Disposable> old;
        synchronized (this) {
            old = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable d : old) {
            d.dispose();
        }
    }

    @Override
    public void dispose() {
        synchronized (this) {
            disposed = true;
        }
        clear();
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}

/*
 * Fans one success or failure out to every registered listener, in the order they were added. Each
 * call sits in its own try, so an exception from one listener is logged and the remaining
 * listeners are still notified. A listener added twice is notified twice, and listeners stay until
 * clearListeners.
 */
package com.gardavio.mypolice;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CompositeCallback<T> implements ActionListener<T> {
    /**
     * A LinkedList iterator is fail-fast, so adding or clearing listeners from inside a callback
     * while notification is running throws ConcurrentModificationException.
     */
    public List<ActionListener<T>> listeners = new LinkedList<>();

    public void addListener(ActionListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void onSuccess(T model) {
        Iterator<ActionListener<T>> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            ActionListener<T> listener = iterator.next();

            try {
                listener.onSuccess(model);
            } catch (Exception exception) {
                Logger.logException(Logger.tagFor(CompositeCallback.class), exception, new Object[]{"exception in composite action for" + listener});
            }
        }

    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onFailure(Throwable throwable) {
        Iterator<ActionListener<T>> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            ActionListener<T> listener = iterator.next();
            try {
                listener.onFailure(throwable);
            } catch (Exception exception) {
                Logger.logError(Logger.tagFor(CompositeCallback.class), "exception in composite action for" + listener, exception);
            }
        }
    }
}

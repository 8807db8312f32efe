// Stand-in for the map library's deferred-lifecycle listener: keeps the new presenter and replays the queued calls on it.
package com.gardavio.mypolice;

import java.util.LinkedList;

public final class PresenterReadyListener<T extends ConnectionEvent> implements ViewStateListener<T> {
    public final ConnectionHandler<T> handler;

    public PresenterReadyListener(ConnectionHandler<T> handler) {
        this.handler = handler;
    }

    @Override
    public void onPresenterReady(T presenter) {
        ConnectionHandler.setPresenter(handler, presenter);
        LinkedList<ConnectionHandler.LifecycleCallback> pending = ConnectionHandler.getPendingCallbacks(handler);
        if (pending != null) {
            for (ConnectionHandler.LifecycleCallback callback : pending) {
                callback.onReady(presenter);
            }
            pending.clear();
        }
        ConnectionHandler.clearSavedState(handler, null);
    }
}

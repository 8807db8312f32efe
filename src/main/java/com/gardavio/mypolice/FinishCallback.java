/*
 * A ConnectionHandler lifecycle callback that reports state 5 and, when onReady runs, calls
 * finish() on the presenter that ConnectionHandler.presenterOf returns for its owning handler.
 */
package com.gardavio.mypolice;

public final class FinishCallback implements ConnectionHandler.LifecycleCallback {
    public FinishCallback(ConnectionHandler iLifecycleDelegate) {
        this.owner = iLifecycleDelegate;
    }

    @Override
    public final void onReady(ConnectionEvent iConnectionEvent) {
        ConnectionHandler.presenterOf(this.owner).finish();
    }

    @Override
    public final int getState() {
        return 5;
    }

    public final ConnectionHandler owner;
}

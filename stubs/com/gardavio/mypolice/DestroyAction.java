// Stand-in for the map library's deferred lifecycle call that ConnectionHandler.onDestroy queues (state 4).
package com.gardavio.mypolice;

public final class DestroyAction implements ConnectionHandler.LifecycleCallback {
    public DestroyAction(ConnectionHandler<?> owner) {
    }

    @Override
    public int getState() {
        return 4;
    }

    @Override
    public void onReady(ConnectionEvent presenter) {
        presenter.destroy();
    }
}

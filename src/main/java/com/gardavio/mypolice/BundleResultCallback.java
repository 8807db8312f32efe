/*
 * Lifecycle callback that passes its stored Bundle to the owner's presenter to restore state once
 * a connection event is ready. It always reports state 1.
 */
package com.gardavio.mypolice;

import android.os.Bundle;

public final class BundleResultCallback implements ConnectionHandler.LifecycleCallback {

    public final Bundle args;
    public final ConnectionHandler owner;

    public BundleResultCallback(ConnectionHandler owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void onReady(ConnectionEvent event) {
        ConnectionHandler.presenterOf(owner).restoreState(args);

    }

    @Override
    public final int getState() {
        return 1;
    }
}

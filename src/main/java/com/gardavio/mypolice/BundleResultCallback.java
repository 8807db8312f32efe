package com.gardavio.mypolice;

import android.os.Bundle;

public final class BundleResultCallback implements LifecycleHost.LifecycleCallback {

    public final Bundle args;
    public final LifecycleHost owner;

    public BundleResultCallback(LifecycleHost owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void onReady(ConnectionEvent event) {
        // Hands the saved bundle to the owner's presenter once the connection event arrives.
        LifecycleHost.getPresenterOf(owner).restoreState(args);

    }

    @Override
    public final int getState() {
        // Always reports state 1.
        return 1;
    }
}

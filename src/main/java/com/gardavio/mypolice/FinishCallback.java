package com.gardavio.mypolice;

public final class FinishCallback implements LifecycleDelegate.LifecycleCallback {
    public FinishCallback(LifecycleDelegate iLifecycleDelegate) {
        this.owner = iLifecycleDelegate;
    }

    @Override
    public final void onReady(ConnectionEvent iConnectionEvent) {
        LifecycleDelegate.getPresenterOf(this.owner).finish();
    }

    @Override
    public final int getState() {
        // Always reports state 5.
        return 5;
    }

    public final LifecycleDelegate owner;
}

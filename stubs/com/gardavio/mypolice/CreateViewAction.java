// Stand-in for the map library's deferred create-view call: puts the presenter's view into the handler's frame (state 2).
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewAction implements ConnectionHandler.LifecycleCallback {
    public final FrameLayout root;
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final Bundle savedInstanceState;

    public CreateViewAction(ConnectionHandler<?> owner, FrameLayout root, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = root;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int getState() {
        return 2;
    }

    @Override
    public void onReady(ConnectionEvent presenter) {
        // The error view shown meanwhile gives way to the presenter's view.
        root.removeAllViews();
        root.addView(presenter.createView(inflater, container, savedInstanceState));
    }
}

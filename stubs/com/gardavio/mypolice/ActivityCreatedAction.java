// Stand-in for the map library's deferred inflate call: hands the activity and its bundles to the presenter (state 0).
package com.gardavio.mypolice;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedAction implements ConnectionHandler.LifecycleCallback {
    public final Activity activity;
    public final Bundle savedInstanceState;
    public final Bundle options;

    public ActivityCreatedAction(ConnectionHandler<?> owner, Activity activity, Bundle savedInstanceState, Bundle options) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.options = options;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void onReady(ConnectionEvent presenter) {
        presenter.onActivityCreated(activity, savedInstanceState, options);
    }
}

// Stand-in for the map library's LifecycleDelegate: the map view's presenter, which ConnectionHandler hands the lifecycle calls it deferred.
package com.gardavio.mypolice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ConnectionEvent {
    void onActivityCreated(Activity activity, Bundle savedInstanceState, Bundle options);

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void restoreState(Bundle bundle);

    void start();

    void resume();

    void pause();

    void stop();

    void finish();

    void destroy();

    void onLowMemory();
}

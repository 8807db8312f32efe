package com.gardavio.mypolice;

import android.os.Bundle;

/**
 * The step after the SOS training: the location page. It asks nothing of the user, so "Next" is
 * shown at once.
 */
public class DemoSosPresenter extends GpsDemoFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateOptionsMenu(true);
    }
}

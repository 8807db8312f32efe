package com.gardavio.mypolice;

import android.os.Bundle;

import com.gardavio.mypolice.activity.DemoActivity;

/**
 * The step after the location page ends the demo: it has no page of its own and opens the main
 * screen.
 */
public class GpsDemoPresenter extends MvpFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof DemoActivity) {
            ((DemoActivity) getActivity()).openMainActivity();
        }
    }
}

package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.gardavio.mypolice.fragment.demo.DemoSosFragment;

/**
 * The demo's steps, one at a time in demo_container: first the SOS training. "Next" (shown once a
 * step is done) goes on to the step the current one names (the last one opens the main screen).
 */
public class DemoFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.demo_container) == null) {
            showStep(new DemoSosFragment());
        }
    }

    public final void showStep(MvpFragment step) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.demo_container, step, step.getClass().getName())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_next) {
            return false;
        }
        MvpFragment step = (MvpFragment) getChildFragmentManager().findFragmentById(R.id.demo_container);
        if (step != null) {
            showStep(step.createFragment());
        }
        return true;
    }
}

/*
 * Sets up the rating tab: its layout, the container its screens are placed in, and RatingFragment
 * as the screen the tab starts with.
 */
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.fragment.workevaluation.RatingFragment;

public class EstimateTabFragment extends TabbedFragment {

    @Override
    public Fragment createRootFragment() {
        return new RatingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_estimate;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}

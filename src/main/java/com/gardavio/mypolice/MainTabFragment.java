/*
 * Hands TabbedFragment the main tab's layout, the id of the container inside it, and a new
 * MainFragment as the tab's root page.
 */
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.fragment.MainFragment;

public class MainTabFragment extends TabbedFragment {

    @Override
    public Fragment createRootFragment() {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_main;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}

/*
 * Tab whose root screen is a MainMenuFragment, with fragment_tab_list as its layout and
 * fragment_container as the id given for the container view.
 */
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.fragment.menu.MainMenuFragment;

public class ListTabFragment extends TabbedFragment {

    @Override
    public Fragment createRootFragment() {
        return new MainMenuFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}

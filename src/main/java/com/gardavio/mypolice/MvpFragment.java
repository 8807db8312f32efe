package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * A demo step. createPresenter and createFragment both name the step's companion fragment.
 * The host's demo menu is shown only once the step is done (updateOptionsMenu(true)) and is
 * hidden while a simulated search runs.
 */
public abstract class MvpFragment extends BaseFragment {

    public Menu optionsMenu;
    public boolean menuVisible = false;
    public boolean searching = false;

    public MvpFragment createPresenter() {
        return null;
    }

    public MvpFragment createFragment() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        updateOptionsMenu(menuVisible);
    }

    public void updateOptionsMenu(boolean visible) {
        menuVisible = visible;
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(visible && !searching);
            }
        }
    }

    public void startSearching() {
        searching = true;
        updateOptionsMenu(menuVisible);
    }

    public void stopSearching() {
        searching = false;
        updateOptionsMenu(menuVisible);
    }
}

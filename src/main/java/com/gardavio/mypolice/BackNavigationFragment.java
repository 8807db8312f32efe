package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

/**
 * A screen pushed onto a tab's stack, left with the toolbar's back arrow. Preparing the menu sets
 * the title, and the tab's (de)selection reaches onVisibilityChanged.
 */
public abstract class BackNavigationFragment extends BaseScreenFragment {

    @Override
    public void prepareMenu() {
        updateTitle();
    }

    public void updateTitle() {
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        onVisibilityChanged(selected);
    }

    /**
     * Called when the screen's tab is selected (true) or left (false) without a resume or pause.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    public void showFragmentWithBackStack(Fragment fragment) {
        showFragment(fragment);
    }
}

package com.gardavio.mypolice;

import com.gardavio.mypolice.activity.MainActivity;

/**
 * A detail screen in a tab: its menu is getMenuId(), and onBackPressed pops it off the tab's
 * stack. Subclasses may route navigateBack through onBackPressed, so onBackPressed pops directly.
 */
public abstract class BaseDetailFragment extends BackNavigationFragment {

    public int getMenuId() {
        return R.menu.main;
    }

    @Override
    public int getMenuResId() {
        super.getMenuResId();
        return getMenuId();
    }

    public void onBackPressed() {
        if (getFragmentManager() != null && getActivity() != null && !getFragmentManager().isStateSaved()) {
            getFragmentManager().popBackStack();
            ((MainActivity) getActivity()).resetToolbar();
        }
    }
}

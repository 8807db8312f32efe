/*
 * Base class for a tab that keeps its own back stack of child fragments inside getContainerId().
 * Subclasses supply the root screen. Children are pushed through showFragment and commitFragment,
 * and each back stack entry is named by its class. A fragment requested while this tab isn't added
 * waits in pendingFragment until onResume. Back navigation pops one entry or finishes the activity
 * at the root. Tab selection is saved across state and forwarded to the current child, which must
 * be a BaseMenuFragment.
 */
package com.gardavio.mypolice;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.fragment.notifications.NotificationListFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationSettingsFragment;
import com.gardavio.mypolice.fragment.notifications.NotificationViewFragment;

public abstract class TabbedFragment extends BaseListFragment {

    /**
     * Saved under "selected_tab" and restored in onViewStateRestored.
     */
    public boolean selectedTab = false;
    /**
     * Only the latest request is kept, so a second request made before onResume replaces the
     * first.
     */
    public Fragment pendingFragment = null;

    public abstract Fragment createRootFragment();

    public abstract int getContainerId();

    public void showFragment(Fragment fragment) {
        if (isAdded()) {
            commitFragment(getChildFragmentManager(), fragment, false);
        } else {
            this.pendingFragment = fragment;
        }
    }

    /**
     * Uses the child's menu while visible, R.menu.main when the container is empty, and
     * R.menu.clear_menu when this tab is hidden.
     */
    public int getMenuId() {
        if (isVisible()) {
            Fragment fragment = getChildFragmentManager().findFragmentById(getContainerId());
            if (fragment != null) {
                return ((BaseMenuFragment) fragment).getMenuResId();
            }
            return R.menu.main;
        }
        return R.menu.clear_menu;
    }

    public void showRootFragment() {
        showFragment(createRootFragment());
    }

    public boolean isSelectedTab() {
        return selectedTab;
    }

    /**
     * The root is itself a back stack entry. With root plus one detail screen (count 2) this pops
     * back to the root; with only the root (count 1) it finishes the activity. Nothing happens
     * after state is saved, because popping then throws IllegalStateException.
     */
    public void navigateBack() {
        if (getActivity() != null && !getChildFragmentManager().isStateSaved()) {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
                ((MainActivity) getActivity()).resetToolbar();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Clears every entry and then re-adds the root. With only the root on the stack it does
     * nothing.
     */
    public void popFragment() {
        if (getActivity() != null && !getChildFragmentManager().isStateSaved()) {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((MainActivity) getActivity()).resetToolbar();
                showRootFragment();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields, including pendingFragment, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Show the root fragment only while nothing is on the back stack yet
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            showRootFragment();
        }

        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is forwarded to the current child. Returning true marks it consumed
        // whether or not a child handled it.
        if (isVisible()) {
            Fragment fragment = getChildFragmentManager().findFragmentById(getContainerId());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A deferred fragment is replayed once the tab is resumed and then cleared, so it is shown
        // only once.
        if (pendingFragment != null) {
            showFragment(pendingFragment);
            pendingFragment = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("selected_tab", selectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("selected_tab")) {
            selectedTab = savedInstanceState.getBoolean("selected_tab", false);
        }
    }

    /**
     * Does nothing when the container already holds a fragment of the same class, so repeated
     * showRootFragment calls don't stack duplicate roots. The Fade is applied only when animate is
     * true on API 21+; showFragment always passes false.
     */
    public void commitFragment(FragmentManagerCompat manager, Fragment fragment, boolean animate) {
        Fragment containerFragment = manager.findFragmentById(getContainerId());

        if (containerFragment != null && containerFragment.getClass() == fragment.getClass()) {
            return;
        }

        if (animate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (containerFragment != null) {
                containerFragment.setExitTransition(new Fade());
            }

            fragment.setEnterTransition(new Fade());
        }

        FragmentTransactionBuilder transaction = manager.beginTransaction();
        // The entry is named by class name so that setSelectedTab can later pop notification
        // screens by name.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(getContainerId(), fragment, fragment.getClass().getName());
        transaction.commit();
    }

    public void setSelectedTab(boolean selectedTab) {
        this.selectedTab = selectedTab;

        if (isVisible()) {
            if (selectedTab) {
                Fragment fragment = getChildFragmentManager().findFragmentById(getContainerId());
                if (fragment != null) {
                    ((BaseMenuFragment) fragment).onTabSelectedChanged(true);
                }
            } else {
                BaseMenuFragment menuFragment = (BaseMenuFragment) getChildFragmentManager().findFragmentById(getContainerId());
                if (menuFragment != null) {
                    menuFragment.onTabSelectedChanged(false);
                }

                // Leaving the tab: drop the notification screens from the back stack
                if (!getChildFragmentManager().isStateSaved()) {
                    // Popping inclusively by name removes that entry and everything above it. The
                    // three pops run from settings through view to list.
                    getChildFragmentManager().popBackStack(NotificationSettingsFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getChildFragmentManager().popBackStack(NotificationViewFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getChildFragmentManager().popBackStack(NotificationListFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }
}

/*
 * Base for fragments that contribute the main options menu and handle its shared items. Navigation
 * and menu refreshes are forwarded to the host only when it is a MainActivity; with any other host
 * they do nothing. Subclasses fill in prepareMenu, which runs each time the menu resource is
 * requested.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.fragment.notifications.NotificationListFragment;

public abstract class BaseMenuFragment extends BaseFragment {


    public void showFragment(Fragment fragment){
        if(getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).showFragment(fragment);
        }
    }

    public abstract void prepareMenu();

    /**
     * prepareMenu runs first on every call, and the resource returned is always R.menu.main.
     */
    public int getMenuResId(){
        prepareMenu();
        return R.menu.main;
    }

    public void onTabSelectedChanged(boolean selected){}

    /**
     * Returns false when the parent is not a TabbedFragment, including when there is no parent.
     */
    public boolean isParentEnabled() {
        Fragment parent = getParentFragment();
        if (parent instanceof TabbedFragment) {
            return ((TabbedFragment) parent).isSelectedTab();
        }

        return false;
    }

    public final void updateMainActivity() {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshMenu();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Asks the host to rebuild its menu now that this fragment has a view.
        updateMainActivity();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.show_notifications){
            showFragment(new NotificationListFragment());
            return true ;
        }else if (id == R.id.find_me){
            // Casts the host to PoliceBaseActivity, so a host of another type throws
            // ClassCastException here.
            LocationFinder.findMe((PoliceBaseActivity) getActivity());
            return true ;
        }

        // Unhandled ids return false so other handlers get a chance.
        return false;
    }
}

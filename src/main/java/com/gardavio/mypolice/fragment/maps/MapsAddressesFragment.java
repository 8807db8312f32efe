/*
 * Screen that shows map addresses in tabs backed by a ViewPager. onCreateView inflates the layout
 * through the base class, attaches a MapsPagerAdapter built on the child fragment manager and
 * links the TabLayout to it. The toolbar title is set to the addresses title in prepareMenu and
 * restored to the maps title in navigateBack. onDestroyView resets MainActivity's toolbar.
 */
package com.gardavio.mypolice.fragment.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.MapsPagerAdapter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;

/**
 * The type Maps addresses fragment.
 */
public class MapsAddressesFragment extends BackNavigationFragment {

    public TabLayout tabLayout;

    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maps_addresses;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);

        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MapsAddressesScreen", getActivity());

            // instanceof is false for a null adapter too, so selecting the tab before an adapter
            // is set skips the refresh.
            if (viewPager.getAdapter() instanceof MapsPagerAdapter) {
                ((MapsPagerAdapter) viewPager.getAdapter()).refreshPages();
            }
        }
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_maps_address);
    }

    @Override
    public void navigateBack() {
        super.navigateBack();

        getActivity().setTitle(R.string.menu_maps);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setBackClickListener((View.OnClickListener) null);

        View view = super.onCreateView(inflater, container, savedInstanceState);

        viewPager.setAdapter(new MapsPagerAdapter(getChildFragmentManager(), getActivity()));
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).resetToolbar();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen is also tracked from onTabSelectedChanged(true), so both paths may record it.
        if (isScreenVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("MapsAddressesScreen", getActivity());
        }
    }
}

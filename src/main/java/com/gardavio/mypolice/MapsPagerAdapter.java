/*
 * Builds the two MarkerFragment pages of the maps screen and keeps each page the pager attaches,
 * so refreshPages can make every attached page list its places again.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The two address tabs: police offices, then hospitals.
 */
public class MapsPagerAdapter extends FragmentPagerBase {
    public final Activity activity;
    /**
     * Indexed by position; a slot stays null until instantiateItem has run for that position, and
     * refreshPages skips null slots.
     */
    public final MarkerFragment[] pages = new MarkerFragment[2];

    public MapsPagerAdapter(FragmentManagerCompat manager, Activity activity) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 asks for hospitals and any other position for police offices; getPageTitle
        // chooses its title with the same test.
        return MarkerFragment.newInstance(position == 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // Keeping the attached page here is what lets refreshPages reach it later.
        pages[position] = (MarkerFragment) page;
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 1 ? R.string.maps_tab_hospitals : R.string.maps_tab_police);
    }

    /**
     * Lists the places again, with their distances from the newest location.
     */
    public void refreshPages() {
        for (MarkerFragment page : pages) {
            if (page != null) {
                page.refresh();
            }
        }
    }
}

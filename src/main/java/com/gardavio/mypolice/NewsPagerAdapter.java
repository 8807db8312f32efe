/*
 * Creates the two AbstractNewsListFragment pages by position; the connection state is taken once,
 * when the adapter is constructed.
 */
package com.gardavio.mypolice;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.fragment.news.AbstractNewsListFragment;

/**
 * The two news tabs: national, then regional. Lists made while offline load later without the
 * header progress.
 */
public class NewsPagerAdapter extends FragmentPagerAdapterBase {
    public final Context context;
    public final boolean connected;

    public NewsPagerAdapter(FragmentManagerCompat manager, Context context, boolean connected) {
        super(manager);
        this.context = context;
        this.connected = connected;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is national. The second flag is true when the adapter was built offline, and
        // it is not read again, so a page created after reconnecting still gets it.
        return AbstractNewsListFragment.newInstance(position == 0, !connected);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.news_tab_national : R.string.news_tab_regional);
    }
}

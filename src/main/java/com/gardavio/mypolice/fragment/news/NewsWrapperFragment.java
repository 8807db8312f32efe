/*
 * Hosts the news tabs: a ViewPager whose NewsPagerAdapter is built on the child fragment manager,
 * with a TabLayout that mirrors the pager's pages. A new adapter is created on every view creation
 * and is told whether the network was connected at that moment. Analytics records "NewsListScreen"
 * on resume while shown and whenever the fragment becomes visible.
 */
package com.gardavio.mypolice.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.NewsPagerAdapter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class NewsWrapperFragment extends BackNavigationFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public boolean pagerReady = false;

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NewsListScreen", getActivity());
        }
    }

    @Override
    public void updateTitle() {
        getActivity().setTitle(R.string.menu_news);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Connectivity is sampled once per view creation, so the adapter sees the state at that
        // moment only.
        final boolean connectedToNetwork = ConnectionHelper.isConnected();
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(), getActivity(), connectedToNetwork));
        if (!pagerReady) {
            pagerReady = true;
        }
        // Must come after setAdapter: TabLayout builds its tabs from the adapter's pages and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NewsListScreen", getActivity());
        }
    }
}

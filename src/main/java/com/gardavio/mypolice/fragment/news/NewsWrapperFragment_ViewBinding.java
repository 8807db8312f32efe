/*
 * Stores the layout's tab layout and view pager in NewsWrapperFragment's fields, looked up as
 * required and typed; onCreateView uses both right after its super call, and unbind clears
 * nothing.
 */
package com.gardavio.mypolice.fragment.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class NewsWrapperFragment_ViewBinding implements Unbinder {
    
    public NewsWrapperFragment_ViewBinding(NewsWrapperFragment fragment, View view) {
        fragment.tabLayout = ViewFinder.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = ViewFinder.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}

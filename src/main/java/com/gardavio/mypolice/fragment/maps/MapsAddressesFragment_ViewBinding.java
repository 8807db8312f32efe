package com.gardavio.mypolice.fragment.maps;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

/**
 * The type Maps addresses fragment view binding.
 */
public class MapsAddressesFragment_ViewBinding implements Unbinder {
    private MapsAddressesFragment target;

    /**
     * Instantiates a new Maps addresses fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public MapsAddressesFragment_ViewBinding(MapsAddressesFragment target, View source) {
        this.target = target;
        // Both views are required. onCreateView and onTabSelectedChanged use viewPager without a null
        // check.
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MapsAddressesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }

}

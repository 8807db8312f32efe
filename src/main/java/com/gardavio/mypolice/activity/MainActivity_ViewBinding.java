/*
 * Binds MainActivity.viewPager to the required R.id.viewpager view as an AppIntroViewPager; unbind
 * is empty, so the field keeps its reference.
 */
package com.gardavio.mypolice.activity;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;
import com.gardavio.mypolice.appintro.main.AppIntroViewPager;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.viewPager = ViewFinder.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", AppIntroViewPager.class);
    }

    @Override
    public void unbind() {
    }

}

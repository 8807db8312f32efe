/*
 * Shows the criminal-instructions menu. A tap routed through
 * InstructionCriminalFragment_ViewBinding builds a PointCollector of drawable/string resource
 * pairs and opens a ScreenSlidePagerFragment with a title string. The screen is reported to the
 * analytics tracker as "InstructionCategoriesScreen" both on resume and when its tab becomes
 * selected, so both call sites must change together if the name changes.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.PointCollector;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class InstructionCriminalFragment extends BackNavigationFragment {

    /**
     * Each addPoint call pairs one drawable with one string, and the pairs become pager pages in
     * the order added. This set yields one page, so ScreenSlidePagerFragment hides its page
     * indicator.
     */
    public void showCriminalActionFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_arrest, R.string.criminal_action_slide_1);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_criminal_actions));
    }

    /**
     * Two points give two pages, so the indicator stays visible. The title resource becomes the
     * activity title of the opened pager.
     */
    public void showCriminalWeaponFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_jail, R.string.criminal_weapon_slide_1);
        collector.addPoint(R.drawable.photo_policemen, R.string.criminal_weapon_slide_2);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_criminal_weapon));
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionCategoriesScreen", getActivity());
        }
    }

    /**
     * @return the layout resource identifier of this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_instruction_criminal;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.instruction_criminal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks only when isParentEnabled() holds. onTabSelectedChanged tracks the same name when
        // loading starts.
        if (isParentEnabled()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionCategoriesScreen", getActivity());
        }
    }
}

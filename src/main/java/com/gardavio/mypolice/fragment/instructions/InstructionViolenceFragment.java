/*
 * Lists the two violence topics and opens each as a ScreenSlidePagerFragment built from a
 * PointCollector; taps arrive through InstructionViolenceFragment_ViewBinding. It tracks
 * "InstructionCategoriesScreen", the name shared with the traffic and criminal menus, both on
 * resume and on tab selection.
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

public class InstructionViolenceFragment extends BackNavigationFragment {


    /**
     * Both pages use the ambulance photo with different texts. Two points keep the page indicator
     * visible.
     */
    public void showVictimFragment() {
        PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_ambulance, R.string.violence_victim_slide_1);
        collector.addPoint(R.drawable.photo_ambulance, R.string.violence_victim_slide_2);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_violence_victim));
    }

    /**
     * Shares its name with InstructionMainFragment.showWitnessFragment but builds a different
     * one-page set with its own title. The indicator is hidden for that single page.
     */
    public void showWitnessFragment() {
        PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_policeman, R.string.violence_witness_slide_1);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_violence_witness));
    }

    /**
     * @return the layout resource identifier of this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_instruction_violence;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionCategoriesScreen", getActivity());
        }
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.instruction_police_call);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking on resume is skipped unless isParentEnabled() holds. onTabSelectedChanged
        // covers the selection path with the same screen name.
        if (isParentEnabled()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionCategoriesScreen", getActivity());
        }
    }
}

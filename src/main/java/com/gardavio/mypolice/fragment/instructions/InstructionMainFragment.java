/*
 * Serves as the top instructions menu. InstructionMainFragment_ViewBinding fills mainLayout and
 * routes taps to the show methods. Three of them push a category menu fragment (traffic, criminal,
 * violence), and the other three build a PointCollector and open a ScreenSlidePagerFragment
 * directly. Analytics reports "InstructionMainScreen" from both onTabSelectedChanged and onResume.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardavio.mypolice.BaseMenuFragment;
import com.gardavio.mypolice.PointCollector;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class InstructionMainFragment extends BaseMenuFragment {
    /**
     * Set by InstructionMainFragment_ViewBinding and null until that binding runs. Only
     * showCriminalFragment reads it.
     */
    public LinearLayout mainLayout;

    /**
     * Tracks only on selection; a deselection (false) does nothing here.
     */
    @Override
    public void onTabSelectedChanged(boolean selected) {
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionMainScreen", getActivity());
        }
    }

    public void showTrafficFragment() {
        showFragment(new InstructionTrafficFragment());
    }

    public void showCriminalFragment() {
        // Only this handler hides mainLayout before showing the next fragment, and nothing in this
        // class makes it visible again.
        mainLayout.setVisibility(View.GONE);
        showFragment(new InstructionCriminalFragment());
    }

    public void showViolenceFragment() {
        showFragment(new InstructionViolenceFragment());
    }

    /**
     * A single point gives a one-page pager. ScreenSlidePagerFragment hides the indicator because
     * the image list has fewer than two entries.
     */
    public void showWitnessFragment() {
        PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_jail, R.string.witness_slide_1);

        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_witness));
    }

    public void showPassportFragment() {
        PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.police_protocol_image, R.string.documents_slide_1);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_documents_check));
    }

    /**
     * Points are paged in the order added: the protocol-image page first, then the jail-photo
     * page, each with its own police_department text.
     */
    public void showPoliceFragment() {
        PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.police_protocol_image, R.string.police_department_slide_1);
        collector.addPoint(R.drawable.photo_jail, R.string.police_department_slide_2);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_police_department));
    }

    /**
     * @return the layout resource identifier of this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_instruction_start;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_instruction);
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
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionMainScreen", getActivity());
        }
    }
}

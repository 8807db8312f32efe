/*
 * Shows a title and a swipeable run of instruction slides. newInstance copies a PointCollector's
 * two integer lists into the arguments under "images" and "texts", plus a title under "title".
 * onCreate reads the title, and onCreateView feeds both lists into SlidePagerAdapter, which makes
 * an InstructionSlideFragment for each index. ScreenSlidePagerFragment_ViewBinding sets the bound
 * view fields, and they are used only in onCreateView.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.FragmentManagerCompat;
import com.gardavio.mypolice.FragmentPagerBase;
import com.gardavio.mypolice.InstructionSlideFragment;
import com.gardavio.mypolice.PointCollector;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ScreenSlidePagerFragment extends BackNavigationFragment {

    /**
     * Read from the "title" argument in onCreate and applied in prepareMenu.
     */
    public int titleResId;
    public ViewPager pager;
    public CircleIndicator circleIndicator;
    public LinearLayout indicatorLayout;

    /**
     * xValues go in as "images" and yValues as "texts". The two lists are matched by index later,
     * so index i of each must describe the same slide.
     */
    public static ScreenSlidePagerFragment newInstance(PointCollector collector, int titleResId) {
        ScreenSlidePagerFragment fragment = new ScreenSlidePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("images", collector.xValues);
        bundle.putIntegerArrayList("texts", collector.yValues);
        bundle.putInt("title", titleResId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(titleResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "title" key falls back to menu_instruction.
            titleResId = bundle.getInt("title", R.string.menu_instruction);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        // The view is produced before pager, circleIndicator and indicatorLayout are used, since
        // the binding finds them inside it.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (bundle != null) {
            ArrayList<Integer> images = bundle.getIntegerArrayList("images");
            ArrayList<Integer> texts = bundle.getIntegerArrayList("texts");
            SlidePagerAdapter pagerAdapter = new SlidePagerAdapter(getChildFragmentManager(), images, texts);
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(0);
            // Attached after setAdapter, so the indicator is given a pager that already has its
            // pages.
            circleIndicator.setViewPager(pager);
            // Fewer than two images means one page or none, so the indicator row is hidden. For
            // example, the seat-belt set of one point hides it, while the red-light set of four
            // keeps it.
            if (images != null && images.size() < 2) {
                indicatorLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isParentEnabled()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionViewScreen", getActivity());
        }
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("InstructionViewScreen", getActivity());
        }
    }

    /**
     * @return the layout resource identifier of this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_instruction_text;
    }

    /**
     * Counts pages by images and reads texts at the same index, so texts must hold at least as
     * many entries as images.
     */
    public class SlidePagerAdapter extends FragmentPagerBase {
        public final ArrayList<Integer> images;
        public final ArrayList<Integer> texts;

        public SlidePagerAdapter(FragmentManagerCompat fm, ArrayList<Integer> images, ArrayList<Integer> texts) {
            super(fm);
            this.images = images;
            this.texts = texts;
        }

        @Override
        public Fragment getItem(int i) {
            return InstructionSlideFragment.newInstance(texts.get(i), images.get(i));
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}

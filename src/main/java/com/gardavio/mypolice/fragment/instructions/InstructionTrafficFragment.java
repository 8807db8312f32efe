/*
 * Offers the traffic-instruction topics. InstructionTrafficFragment_ViewBinding maps each tapped
 * view to one show method. That method fills a fresh PointCollector with drawable/string pairs and
 * hands it, with a title string, to ScreenSlidePagerFragment.newInstance. The pairs become pager
 * pages in the order added, and each collector is used only within its method. Analytics records
 * "InstructionCategoriesScreen" on resume and on tab selection, the same name the criminal and
 * violence menus use.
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

public class InstructionTrafficFragment extends BackNavigationFragment {

    /**
     * Four points give four pages: the policeman, protocol, signing and then driving-licence
     * photos, with texts slide_1 to slide_4 in step. Since the images list has four entries, the
     * page indicator stays shown.
     */
    public void showRedLightFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_policeman, R.string.traffic_red_light_slide_1);
        collector.addPoint(R.drawable.police_protocol_image, R.string.traffic_red_light_slide_2);
        collector.addPoint(R.drawable.photo_signing, R.string.traffic_red_light_slide_3);
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_red_light_slide_4);
        // The title resource becomes the opened pager's activity title through its prepareMenu.
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_red));
    }

    public void showCarCrashFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_car_crash, R.string.traffic_car_crash_slide_1);
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_car_crash_slide_2);
        collector.addPoint(R.drawable.photo_signing, R.string.traffic_car_crash_slide_3);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_car_crash));
    }

    /**
     * Reuses the red-light texts for pages 2 and 4. Editing traffic_red_light_slide_2 or _4
     * therefore also changes this sequence, and editing slide_4 also changes the parking and
     * mobile sets.
     */
    public void showDoubleLineFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_policeman, R.string.traffic_double_line_slide_1);
        collector.addPoint(R.drawable.police_protocol_image, R.string.traffic_red_light_slide_2);
        collector.addPoint(R.drawable.photo_signing, R.string.traffic_double_line_slide_3);
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_red_light_slide_4);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_double_line));
    }

    /**
     * Opened from the evacuation views in InstructionTrafficFragment_ViewBinding. Its last page
     * shares traffic_red_light_slide_4.
     */
    public void showParkingFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_policeman, R.string.traffic_parking_slide_1);
        collector.addPoint(R.drawable.police_protocol_image, R.string.traffic_parking_slide_2);
        collector.addPoint(R.drawable.photo_signing, R.string.traffic_parking_slide_3);
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_red_light_slide_4);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_parking));
    }

    /**
     * Pages 2 and 3 share the protocol image. A repeated drawable is fine, since pages are paired
     * with texts by index, not by image.
     */
    public void showDrunkDrivingFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_car_crash, R.string.traffic_drunk_driving_slide_1);
        collector.addPoint(R.drawable.police_protocol_image, R.string.traffic_drunk_driving_slide_2);
        collector.addPoint(R.drawable.police_protocol_image, R.string.traffic_drunk_driving_slide_3);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_drunk_driving));
    }

    /**
     * The last page pairs the jail photo with traffic_red_light_slide_4, the text that the
     * red-light set shows with the licence photo.
     */
    public void showMobileFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_policeman, R.string.traffic_mobile_slide_1);
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_mobile_slide_2);
        collector.addPoint(R.drawable.photo_signing, R.string.traffic_mobile_slide_3);
        collector.addPoint(R.drawable.photo_jail, R.string.traffic_red_light_slide_4);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_mobile));
    }

    /**
     * A single point, so ScreenSlidePagerFragment hides the indicator for this one-page pager.
     */
    public void showSeatBeltFragment() {
        final PointCollector collector = new PointCollector();
        collector.addPoint(R.drawable.photo_driving_license, R.string.traffic_seat_belt_slide_1);
        showFragment(ScreenSlidePagerFragment.newInstance(collector, R.string.instruction_traffic_seat_belt));
    }

    /**
     * super is called before tracking, and a deselection (false) reaches only super.
     */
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
        return R.layout.fragment_instruction_traffic;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.instruction_traffic);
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

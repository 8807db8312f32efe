/*
 * Runs a step-by-step wizard over a list of fragment slides. onCreate builds the views, the
 * adapter over the slides list and the page listener, so subclasses may call addSlide only after
 * super.onCreate. onPostCreate then sizes the indicator to the slides present. Each page change
 * runs updateControls, which sets the back button and the indicator. Next calls onSlidesFinished,
 * which asks handleBeforeSlideChanged, so a subclass overrides either one to check a slide before
 * leaving it. setControlsEnabled and the progress methods lock the controls while work runs.
 */
package com.gardavio.mypolice.registration;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardavio.mypolice.FragmentPagerBase;
import com.gardavio.mypolice.Indicator;
import com.gardavio.mypolice.PageIndicator;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.appintro.main.AppIntroViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A wizard of slides in an AppIntroViewPager that moves only through its back and next buttons.
 * Next (and onSlidesFinished) moves on only when handleBeforeSlideChanged() allows it.
 */
public abstract class RegistrationTabBase extends PoliceBaseActivity {

    public final List<Fragment> slides = new ArrayList<>();
    public AppIntroViewPager pager;
    public FragmentPagerBase adapter;
    public Indicator indicator;
    public FrameLayout indicatorContainer;
    public Button backButton;
    public Button nextButton;
    public ProgressBar progressBar;
    public boolean controlsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        pager = findViewById(R.id.view_pager);
        pager.setPagingEnabled(false);
        indicatorContainer = findViewById(R.id.indicator_container);
        backButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.next);
        findViewById(R.id.skip).setVisibility(View.GONE);
        backButton.setOnClickListener(v -> goToPreviousSlide());
        // Next is routed through onSlidesFinished rather than straight to the pager, so overrides
        // of it or of handleBeforeSlideChanged decide what Next does.
        nextButton.setOnClickListener(v -> onSlidesFinished());
        // Shown over the indicator while a request runs.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        // -2 is WRAP_CONTENT in each direction, so the bar keeps its own small size, centred in
        // the container.
        indicatorContainer.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // The adapter reads the live slides list, so its count follows addSlide once the adapter
        // is notified.
        adapter = new FragmentPagerBase(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateControls();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The indicator is built once the subclass has added its slides in onCreate.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        indicator = new PageIndicator(0, 0);
        // Index 0 puts the indicator beneath the progress bar, since a FrameLayout draws later
        // children on top.
        indicatorContainer.addView(indicator.newInstance(this), 0, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // Sized once from the slides present now; the indicator does not count slides added after
        // this point.
        indicator.initialize(slides.size());
        updateControls();
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
    }

    public int getCurrentSlideIndex() {
        return pager.getCurrentItem();
    }

    /**
     * The slide the pager shows. After a recreation that is the restored fragment, not the one
     * added again in onCreate.
     */
    public Fragment getCurrentFragment() {
        int index = getCurrentSlideIndex();
        // Looks up the fragment by the tag android:switcher:<pager id>:<index>. If no fragment has
        // it, falls back to the list entry, or to null when the index is past the list's end.
        Fragment shown = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        if (shown != null) {
            return shown;
        }
        return index < slides.size() ? slides.get(index) : null;
    }

    public Fragment getCurrentSlide() {
        return getCurrentFragment();
    }

    /**
     * The base check: controls are enabled and a slide follows this one.
     */
    public boolean handleBeforeSlideChanged() {
        // With three slides, index 2 gives 2 < 2, which is false, so in the base class Next on the
        // last slide does nothing.
        return controlsEnabled && getCurrentSlideIndex() < slides.size() - 1;
    }

    /**
     * Tries to go on to the next slide.
     */
    public void onSlidesFinished() {
        if (handleBeforeSlideChanged()) {
            pager.setCurrentItem(getCurrentSlideIndex() + 1);
        }
    }

    public void goToPreviousSlide() {
        if (getCurrentSlideIndex() > 0) {
            pager.setCurrentItem(getCurrentSlideIndex() - 1);
        }
    }

    public void setControlsEnabled(boolean enabled) {
        // The flag also blocks onSlidesFinished when it is called directly, not only through the
        // disabled button.
        controlsEnabled = enabled;
        backButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        setProgressVisible(true);
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    public final void updateControls() {
        int position = getCurrentSlideIndex();
        backButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // The indicator is null until onPostCreate, so page changes before then skip it.
        if (indicator != null) {
            indicator.selectPosition(position);
        }
    }
}

// Stand-in for the app-intro library's AppIntro activity: slides in the AppIntroViewPager of activity_app_intro, with skip, next and done buttons, a separator and the page indicator.
package com.gardavio.mypolice.appintro.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardavio.mypolice.FragmentPagerBase;
import com.gardavio.mypolice.Indicator;
import com.gardavio.mypolice.PageIndicator;
import com.gardavio.mypolice.R;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {

    public final List<Fragment> slides = new ArrayList<>();
    public AppIntroViewPager pager;
    public FragmentPagerBase adapter;
    public Indicator indicator;
    public View separator, skipButton, nextButton, doneButton;
    public boolean skipShown, doneShown, fadeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        pager = findViewById(R.id.view_pager);
        separator = findViewById(R.id.bottom_separator);
        skipButton = findViewById(R.id.skip);
        nextButton = findViewById(R.id.next);
        doneButton = findViewById(R.id.done);
        skipButton.setOnClickListener(v -> onSkipPressed());
        doneButton.setOnClickListener(v -> onDonePressed());
        nextButton.setOnClickListener(v -> {
            int next = pager.getCurrentItem() + 1;
            if (pager.allowPageChange(next)) pager.setCurrentItem(next);
        });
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
                if (fadeAnimation) fadePages();
            }

            @Override
            public void onPageSelected(int position) {
                updateControls();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateControls();
    }

    /** The indicator is built once the subclass has added its slides in onCreate. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        indicator = new PageIndicator(0, 0);
        ((FrameLayout) findViewById(R.id.indicator_container)).addView(indicator.newInstance(this),
                new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        indicator.initialize(slides.size());
        updateControls();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateControls();
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void showSkipButton() {
        skipShown = true;
        updateControls();
    }

    public void showDoneButton() {
        doneShown = true;
        updateControls();
    }

    /** Pages cross-fade in place instead of sliding. */
    public void setFadeAnimation() {
        fadeAnimation = true;
    }

    public void onSkipPressed() {
    }

    public void onDonePressed() {
    }

    /** Skip shows before the last slide, Next up to it, Done on it. */
    void updateControls() {
        int position = pager.getCurrentItem();
        boolean last = position >= slides.size() - 1;
        skipButton.setVisibility(skipShown && !last ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last && doneShown ? View.VISIBLE : View.GONE);
        if (indicator != null) indicator.selectPosition(position);
    }

    void fadePages() {
        int width = pager.getWidth();
        for (int k = 0; k < pager.getChildCount(); k++) {
            View page = pager.getChildAt(k);
            float position = (page.getLeft() - pager.getScrollX()) / (float) width;
            boolean away = position <= -1 || position >= 1;
            page.setTranslationX(width * (away ? position : -position));
            page.setAlpha(away ? 0 : 1 - Math.abs(position));
        }
    }
}

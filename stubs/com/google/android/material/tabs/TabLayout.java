// Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs (icon, title or custom view) under a selection bar; set up with a ViewPager, its tabs and the pages select each other.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A LinearLayout here, so tabs never scroll; the library's TabLayout is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
    }

    public class Tab {
        final LinearLayout view = new LinearLayout(getContext());
        final ImageView iconView = new ImageView(getContext());
        final TextView textView = new TextView(getContext());
        int position;
        Drawable icon;
        View customView;

        Tab(CharSequence text) {
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.addView(iconView);
            view.addView(textView);
            textView.setText(text);
            textView.setAllCaps(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(TAB_TEXT_COLORS);
            textView.setVisibility(text == null ? GONE : VISIBLE);
            iconView.setVisibility(GONE);
            view.setOnClickListener(v -> select(this));
        }

        public View getCustomView() {
            return customView;
        }

        public void setCustomView(int layoutResId) {
            customView = LayoutInflater.from(getContext()).inflate(layoutResId, view, false);
            // The icon and title views leave the tab, so a later setIcon shows nothing; the
            // library instead fills the custom view's android.R.id.icon and android.R.id.text1 if
            // it has them.
            view.removeAllViews();
            view.addView(customView);
        }

        /** The Drawable shown, so a colour filter on it shows. */
        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(int iconResId) {
            icon = getContext().getDrawable(iconResId).mutate();
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        }

        public int getPosition() {
            return position;
        }
    }

    /** Titles on the coloured bar: white when selected, dimmed otherwise. */
    static final ColorStateList TAB_TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xffffffff, 0xb3ffffff});

    final ArrayList<Tab> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    final Paint indicatorPaint = new Paint();
    final int indicatorHeight;
    Tab selected;
    ViewPager pager;
    PagerAdapter adapter;
    final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xffffffff));
        a.recycle();
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /** One tab per page titled by getPageTitle; selecting a tab shows its page and the page selects its tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        // A null pager throws here, though the library accepts null to unlink. A second call also
        // leaves the earlier page listener and adapter observer registered.
        pager = viewPager;
        adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pager == viewPager && (selected == null || selected.position != position) && position < tabs.size()) {
                    select(tabs.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            populateFromAdapter();
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept twice and notified twice; the library ignores a listener
        // it already holds.
        listeners.add(listener);
    }

    void populateFromAdapter() {
        removeAllViews();
        tabs.clear();
        selected = null;
        for (int k = 0; k < adapter.getCount(); k++) {
            Tab tab = new Tab(adapter.getPageTitle(k));
            tab.position = k;
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!tabs.isEmpty()) select(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
    }

    void select(Tab tab) {
        if (tab == selected) {
            // Listeners are called in the order added; the library calls them from the last added
            // to the first.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        invalidate();
        if (old != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabUnselected(old);
        }
        if (pager != null && pager.getCurrentItem() != tab.position) pager.setCurrentItem(tab.position);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            canvas.drawRect(selected.view.getLeft(), getHeight() - indicatorHeight, selected.view.getRight(), getHeight(), indicatorPaint);
        }
    }
}

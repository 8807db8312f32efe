// Stand-in for the app-intro library's AppIntroViewPager: a ViewPager whose swiping can be switched off, whose page changes can be slowed down or made instant, and whose forward swipes ask the hosting activity first.
package com.gardavio.mypolice.appintro.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AppIntroViewPager extends ViewPager {

    /** Implemented by an activity that must approve going on to the next page. */
    public interface PageChangeRequestListener {
        boolean handleBeforeSlideChanged();
    }

    boolean pagingEnabled = true;
    double scrollDurationFactor = 1;

    public AppIntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False ignores swipes; setCurrentItem still works. */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /** Multiplies the page-change scroll time; 0 changes pages at once. */
    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    @Override
    protected int pageChangeDuration() {
        return (int) (super.pageChangeDuration() * scrollDurationFactor);
    }

    /** Going forward needs the approval of the activity, when it is a PageChangeRequestListener. */
    @Override
    protected boolean allowPageChange(int item) {
        return item <= getCurrentItem() || !(getContext() instanceof PageChangeRequestListener)
                || ((PageChangeRequestListener) getContext()).handleBeforeSlideChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}

/*
 * Keeps the AppBarLayout from moving under touch drags or nested scrolling while draggable is
 * false, and hands both kinds of event to the stock AppBarLayout behavior once draggable is set to
 * true.
 */
package com.gardavio.mypolice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 为了去除AppBarLayout手势滑动引起的Headerview滚动的Behavior
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    //控制AppBarLayout是否可拖动
    public boolean draggable = false;

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Declining the nested scroll means scrolling content underneath does not collapse or
        // expand the bar.
        return draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (draggable) {
            // Only when draggable is true can a drag on the bar itself be intercepted.
            return super.onInterceptTouchEvent(parent, child, ev);
        }
        return false;
    }

}

// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout, with the Behavior type custom behaviours extend.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class Behavior {
        public Behavior(Context context, AttributeSet attrs) {
        }

        // The bar follows vertical nested scrolls.
        public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                View target, int nestedScrollAxes, int type) {
            return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
        }

        // The stand-in bar is not dragged by touch, so it never takes the event.
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
            return false;
        }
    }
}

// Stand-in for the fast scroller library's ScrollerViewProvider: makes the handle and bubble views of its scroller and their behaviours.
package com.gardavio.mypolice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class FastScrollerViewProvider {
    public FastScroller scroller;

    public abstract View createHandleView(ViewGroup parent);

    public abstract View createBubbleView(ViewGroup parent);

    public abstract TextView getBubbleTextView();

    public abstract int getBubbleOffset();

    public abstract ScrollViewBehavior createPopupAnimator();

    public abstract ScrollViewBehavior createBubbleAnimator();

    public FastScroller getScroller() {
        return scroller;
    }

    public Context getContext() {
        return scroller.getContext();
    }
}

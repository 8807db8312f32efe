// Stand-in for androidx.viewpager.widget.ViewPager: lays its adapter's pages side by side, keeps the current one and its offscreen neighbours, and scrolls to the current page (setCurrentItem or swipe).
package androidx.viewpager.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;

    static final class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    final ArrayList<ItemInfo> items = new ArrayList<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    final int touchSlop;
    PagerAdapter adapter;
    int curItem, offscreenLimit = 1, scrollState;
    boolean firstLayout = true, dragging;
    float downX, downY, lastX;
    ValueAnimator animator;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) adapter.destroyItem(this, ii.position, ii.object);
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            if (!wasFirstLayout) {
                populate(curItem);
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    /** Listeners hear onPageSelected at once, even before the first layout. */
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !firstLayout, false);
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != offscreenLimit) {
            offscreenLimit = limit;
            if (!firstLayout) populate(curItem);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Asked before a swipe moves to another page. */
    protected boolean allowPageChange(int item) {
        // The library has no such hook; here a refusal makes the released swipe settle back on the
        // current page.
        return true;
    }

    /** Milliseconds for a page change that scrolls; 0 changes pages at once. */
    protected int pageChangeDuration() {
        // The library has no such hook and derives its settle time from distance and fling speed;
        // here every animated change takes this fixed time.
        return 250;
    }

    void setCurrentItemInternal(int item, boolean smooth, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (!always && item == curItem && !items.isEmpty()) return;
        boolean changed = item != curItem;
        if (firstLayout) {
            curItem = item;
            if (changed) dispatchSelected(item);
            requestLayout();
        } else {
            populate(item);
            if (changed) dispatchSelected(item);
            if (smooth && getWidth() > 0) {
                smoothScrollTo(item * getWidth());
            } else {
                if (animator != null) animator.cancel();
                scrollTo(item * getWidth(), 0);
            }
        }
    }

    /** Makes the items current +/- the offscreen limit exist and drops the others. */
    void populate(int newItem) {
        curItem = newItem;
        if (adapter == null || getWindowToken() == null) return;
        int count = adapter.getCount();
        int start = Math.max(0, curItem - offscreenLimit), end = Math.min(count - 1, curItem + offscreenLimit);
        adapter.startUpdate(this);
        for (int k = items.size() - 1; k >= 0; k--) {
            ItemInfo ii = items.get(k);
            if (ii.position < start || ii.position > end) {
                items.remove(k);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int p = start; p <= end; p++) {
            if (infoForPosition(p) == null) items.add(new ItemInfo(adapter.instantiateItem(this, p), p));
        }
        ItemInfo cur = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, cur != null ? cur.object : null);
        adapter.finishUpdate(this);
    }

    void dataSetChanged() {
        // The library asks the adapter's getItemPosition about each kept page; this stub drops
        // only pages at or past the new count and leaves the rest where they were.
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (int k = items.size() - 1; k >= 0; k--) {
            ItemInfo ii = items.get(k);
            if (ii.position >= count) {
                items.remove(k);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        adapter.finishUpdate(this);
        int item = Math.max(0, Math.min(curItem, count - 1));
        if (firstLayout) {
            curItem = item;
            requestLayout();
        } else {
            populate(item);
        }
    }

    ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) if (ii.position == position) return ii;
        return null;
    }

    ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) if (adapter.isViewFromObject(child, ii.object)) return ii;
        return null;
    }

    void dispatchSelected(int item) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    void setScrollState(int newState) {
        if (scrollState == newState) return;
        scrollState = newState;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrollStateChanged(newState);
    }

    void smoothScrollTo(int x) {
        if (animator != null) animator.cancel();
        int duration = pageChangeDuration();
        if (duration <= 0 || x == getScrollX()) {
            scrollTo(x, 0);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        ValueAnimator a = ValueAnimator.ofInt(getScrollX(), x).setDuration(duration);
        a.addUpdateListener(va -> scrollTo((Integer) va.getAnimatedValue(), 0));
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) animator = null;
                setScrollState(SCROLL_STATE_IDLE);
            }
        });
        animator = a;
        a.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width <= 0) return;
        int offsetPixels = l % width;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(l / width, offsetPixels / (float) width, offsetPixels);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populate(curItem);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() != GONE) child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            ItemInfo ii = infoForChild(child);
            int left = getPaddingLeft() + (ii != null ? ii.position : 0) * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (firstLayout || (animator == null && !dragging)) scrollTo(curItem * width, 0);
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first pointer is followed here; the library also tracks extra pointers going
        // down and up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Unlike the library, this does not first check whether a child can scroll
                // sideways, so a horizontally scrolling child loses the gesture once the slop is
                // passed.
                if (!dragging && adapter != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) startDrag(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev.getX());
                if (dragging) {
                    int max = (adapter.getCount() - 1) * getWidth();
                    // The drag stops at the first and last page with no edge glow, unlike the
                    // library's edge effects.
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float dx = ev.getX() - downX;
                    // Fling speed is ignored: only a drag past a quarter of the width changes the
                    // page, whereas the library also turns a quick short fling into a page change.
                    int target = curItem + (dx < -getWidth() / 4f ? 1 : dx > getWidth() / 4f ? -1 : 0);
                    target = Math.max(0, Math.min(adapter.getCount() - 1, target));
                    if (target != curItem && !allowPageChange(target)) target = curItem;
                    setCurrentItemInternal(target, true, true);
                }
                break;
        }
        return true;
    }

    void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (animator != null) animator.cancel();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        setScrollState(SCROLL_STATE_DRAGGING);
    }
}

// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling list that creates and binds a holder for every item of its adapter (no recycling) and lays the items out in rows or a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentHeight;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean syncing;
    private boolean syncAgain;

    // Item views follow the adapter: holders are made, bound and dropped as it reports.
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            sync(0, Integer.MAX_VALUE);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            sync(start, count);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        sync(0, Integer.MAX_VALUE);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    // Every layout measures all items, so a fixed size changes nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    // Items change without animation.
    public ItemAnimator getItemAnimator() {
        // androidx returns a DefaultItemAnimator by default, while this stub always returns null.
        return null;
    }

    /**
     * Brings the item views in line with the adapter: rebinds the items in [start, start+count),
     * makes the holders that are missing (or whose view type changed) and drops the extra ones.
     */
    private void sync(int start, int count) {
        if (syncing) {
            syncAgain = true;
            return;
        }
        syncing = true;
        try {
            do {
                syncAgain = false;
                int itemCount = adapter == null ? 0 : adapter.getItemCount();
                while (holders.size() > itemCount) {
                    holders.remove(holders.size() - 1).position = NO_POSITION;
                    removeViewAt(holders.size());
                }
                // Each item keeps its own bound holder and child view for as long as it is in the
                // list, whereas androidx creates views only for the visible items and recycles
                // them.
                for (int i = 0; i < itemCount; i++) {
                    boolean inRange = i >= start && i - start < count;
                    if (i >= holders.size()) {
                        addHolder(i);
                    } else if (holders.get(i).viewType != adapter.getItemViewType(i)) {
                        holders.remove(i).position = NO_POSITION;
                        removeViewAt(i);
                        addHolder(i);
                    } else if (inRange) {
                        bind(holders.get(i), i);
                    }
                }
                start = 0;
                count = Integer.MAX_VALUE;
            } while (syncAgain);
        } finally {
            syncing = false;
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void addHolder(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.viewType = viewType;
        holders.add(position, holder);
        addView(holder.itemView, position);
        bind(holder, position);
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private int spans() {
        // Without a layout manager the items are still laid out here as one column, while androidx
        // skips layout and shows no items until one is set.
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spans());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = spans();
        boolean widthGiven = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        int width = widthGiven ? MeasureSpec.getSize(widthSpec) : 0;
        int cellWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / spans;
        int cellSpec = widthGiven ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int parentHeight = Math.max(0, MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom());
        int parentHeightMode = MeasureSpec.getMode(heightSpec);
        int maxWidth = 0;
        contentHeight = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            insets.setEmpty();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            int horizontal = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vertical = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            // Along the scroll a wrapped item is unbounded and a matching one gets the list's height.
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT && parentHeightMode != MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, parentHeight - vertical), parentHeightMode);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(getChildMeasureSpec(cellSpec, horizontal, lp.width), childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + horizontal);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                contentHeight += rowHeight;
                rowHeight = 0;
            }
        }
        if (!widthGiven) {
            width = maxWidth * spans + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cellWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            int left = getPaddingLeft() + (i % spans) * cellWidth + insets.left + lp.leftMargin;
            int childTop = top + insets.top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom
                    + lp.topMargin + lp.bottomMargin);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        scrollTo(0, getScrollY());
    }

    /**
     * The x argument is ignored and y is clamped to the content, while androidx's scrollTo moves
     * nothing and only logs a warning that points to scrollToPosition.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = Math.max(0, computeVerticalScrollRange() - getHeight());
        super.scrollTo(0, Math.max(0, Math.min(y, max)));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > touchSlop && canScrollVertically(dy > 0 ? 1 : -1)) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(downY - event.getY()) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - event.getY()));
                    lastY = event.getY();
                }
                return true;
            default:
                // Releasing ends the drag with no fling, unlike androidx, which keeps scrolling
                // with the release velocity.
                dragging = false;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect decorInsets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        /**
         * Only change notifications exist in this Adapter; androidx's insert, remove and move
         * notifications are absent, and count changes are picked up because sync always matches
         * the holders to getItemCount.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(start, count);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // NO_POSITION once the item is gone from the list.
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }
    }

    /**
     * Only getItemOffsets and onDraw exist here; androidx's onDrawOver, which paints above the
     * items, is absent.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {
        int spans() {
            return 1;
        }
    }

    public abstract static class ItemAnimator {
    }

    /**
     * Empty in this stub, so decorations get none of the queries androidx's State offers, such as
     * getItemCount.
     */
    public static class State {
    }
}

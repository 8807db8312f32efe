/*
 * Reserves space after each RecyclerView item in getItemOffsets and paints the divider into that
 * space in onDraw, so both use the same clamped intrinsic size. With no drawable set, nothing is
 * reserved or drawn.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable after each item: below it for VERTICAL (1), right of it for
 * HORIZONTAL (0).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;
    public Drawable divider;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // A drawable with no intrinsic height reports -1, which is clamped to 0, so it
            // reserves no space.
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        } else {
            // Any orientation other than VERTICAL (1) is handled as horizontal, reserving the
            // divider's width to the item's right.
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                // The divider starts at the child's bottom edge and spans the parent's width
                // inside its padding: a child bottom of 120 and a divider height of 2 give bounds
                // from 120 to 122.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + Math.max(0, divider.getIntrinsicHeight()));
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(),
                        left + Math.max(0, divider.getIntrinsicWidth()), parent.getHeight() - parent.getPaddingBottom());
            }
            // The one drawable is shared by all children, so its bounds are set again before each
            // draw.
            divider.draw(canvas);
        }
    }
}

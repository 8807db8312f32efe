/*
 * Supplies the fast scroller's default parts: an inflated bubble view, a plain handle view with an
 * inset drawable background, a scaling bubble animator and no popup animator. The created handle
 * and bubble are kept in fields because createBubbleAnimator, getBubbleTextView and
 * getBubbleOffset read them later. For that reason the matching create methods must run before
 * those calls.
 */
package com.gardavio.mypolice;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FastScrollIndicator extends FastScrollerViewProvider {

    public View handleView;
    public View bubbleView;

    @Override
    public View createBubbleView(ViewGroup parent) {
        // Default bubble view, a TextView
        bubbleView = LayoutInflater.from(getContext()).inflate(FastScrollLayout.fastscroll__default_bubble, parent, false);
        return bubbleView;
    }

    @Override
    public ScrollViewBehavior createBubbleAnimator() {
        // Scale bubble around its bottom-right corner
        PivotAnimator.BaseBuilder<PivotAnimator> builder = new PivotAnimator.PivotBuilder(bubbleView);
        builder.setPivotXFraction(1f);
        builder.setPivotYFraction(1f);
        PivotAnimator animator = builder.build();
        return new BubbleAnimator(animator);
    }

    @Override
    public ScrollViewBehavior createPopupAnimator() {
        return null;
    }

    @Override
    public TextView getBubbleTextView() {
        // The root of the bubble layout must be a TextView, or this cast fails.
        return (TextView) bubbleView;
    }

    @Override
    public View createHandleView(ViewGroup parent) {
        // Default handle view
        handleView = new View(getContext());
        int leftInset = 0;
        int topInset = 0;
        int rightInset = 0;
        int bottomInset = 0;
        // Insets go on the two sides across the scroll direction: left and right for a vertical
        // scroller, top and bottom for a horizontal one. This keeps the drawn handle inside a
        // wider view.
        if (getScroller().isVertical()) {
            leftInset = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_inset);
            rightInset = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_inset);
        } else {
            topInset = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_inset);
            bottomInset = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_inset);
        }
        InsetDrawable handleBackground = new InsetDrawable(ResourceHelper.getDrawable(getContext(), FastScrollDrawable.fastscroll__default_handle), leftInset, topInset, rightInset, bottomInset);
        ViewUtils.setBackground(handleView, handleBackground);
        int width;
        int height;
        // For a horizontal scroller, width and height swap, so each dimension keeps the same role
        // along and across the scroll direction.
        if (getScroller().isVertical()) {
            width = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_clickable_width);
            height = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_height);
        } else {
            width = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_height);
            height = getContext().getResources().getDimensionPixelSize(FastScrollDimen.fastscroll__handle_clickable_width);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        handleView.setLayoutParams(params);
        return handleView;
    }

    @Override
    public int getBubbleOffset() {
        // Offset the bubble bottom end to point at the centre of the handle
        float handleCentre;
        float bubbleEdge;
        if (getScroller().isVertical()) {
            handleCentre = handleView.getHeight() / 2f;
            bubbleEdge = bubbleView.getHeight();
        } else {
            handleCentre = handleView.getWidth() / 2f;
            bubbleEdge = bubbleView.getWidth();
        }
        // Example: a vertical handle 40 px tall and a bubble 100 px tall give 20 - 100 = -80. Both
        // views must already be laid out, since unmeasured views report zero sizes.
        return (int) (handleCentre - bubbleEdge);
    }

}

// Stand-in for the fast scroller library's DefaultBubbleBehavior: the bubble's behaviour, shown and hidden by its PivotAnimator.
package com.gardavio.mypolice;

public final class BubbleAnimator implements ScrollViewBehavior {
    public final PivotAnimator animator;

    public BubbleAnimator(PivotAnimator animator) {
        this.animator = animator;
    }
}

/*
 * Shows and hides a view with animator sets loaded from resources, animating around a pivot placed
 * at fractions of the view's measured size. hide plays the delayed hide set, and a listener makes
 * the view invisible once that set finishes. show cancels any pending hide and plays the show set
 * only if the view is invisible. The builder supplies default resources, a 1000 ms hide delay and
 * a centred pivot.
 */
package com.gardavio.mypolice;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class PivotAnimator {
    public final View view;
    public float pivotXFraction;
    public float pivotYFraction;
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;

    public PivotAnimator(View view, int showAnimatorSetResId, int hideAnimatorSetResId, float pivotXFraction, float pivotYFraction, int delay) {
        this.view = view;
        this.pivotXFraction = pivotXFraction;
        this.pivotYFraction = pivotYFraction;
        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), hideAnimatorSetResId);
        hideAnimator.setStartDelay(delay);
        hideAnimator.setTarget(view);
        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), showAnimatorSetResId);
        showAnimator.setTarget(view);
        // Leaves the view invisible once the hide animation ends without being cancelled.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            // Reset after every end, because a cancel is followed by onAnimationEnd; this keeps a
            // cancelled run from stopping the next uncancelled one from hiding the view.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    view.setVisibility(View.INVISIBLE);
                }
                cancelled = false;
            }
        });

        // Measured size may still be zero before layout, which is why hide and show recompute the
        // pivot before starting.
        updatePivot();
    }

    public void hide() {
        updatePivot();
        hideAnimator.start();
    }

    public void show() {
        // Cancelling first keeps a delayed or running hide from making the view invisible after it
        // has been shown again.
        hideAnimator.cancel();

        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            updatePivot();
            showAnimator.start();
        }
    }

    public void updatePivot() {
        // For example, a measured width of 200 px with fraction 0.5 puts the pivot at x = 100.
        view.setPivotX(view.getMeasuredWidth() * pivotXFraction);
        view.setPivotY(view.getMeasuredHeight() * pivotYFraction);
    }

    public static abstract class BaseBuilder<T extends PivotAnimator> {
        public final View view;
        public int showResId = AnimatorResources.fastscroll__default_show;
        public int hideResId = AnimatorResources.fastscroll__default_hide;
        public int delay = 1000;
        public float pivotXFraction = 0.5f;
        public float pivotYFraction = 0.5f;

        public BaseBuilder(View view) {
            this.view = view;
        }

        public BaseBuilder<T> setPivotXFraction(float pivotXFraction) {
            this.pivotXFraction = pivotXFraction;
            return this;
        }

        public BaseBuilder<T> setPivotYFraction(float pivotYFraction) {
            this.pivotYFraction = pivotYFraction;
            return this;
        }

        public abstract T build();
    }

    public static class PivotBuilder extends BaseBuilder<PivotAnimator> {
        public PivotBuilder(View view) {
            super(view);
        }

        @Override
        public PivotAnimator build() {
            return new PivotAnimator(view, showResId, hideResId, pivotXFraction, pivotYFraction, delay);
        }
    }
}

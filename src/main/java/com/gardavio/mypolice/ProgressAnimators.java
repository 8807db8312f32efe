/*
 * Builds property animators for a progress view; each one sends every animated frame to a
 * ProgressListener and redraws the view, filling the listener arguments it does not drive with
 * -1.0f. The linear animator drives the expansion value over 500 ms and the decelerating one
 * drives the sweep angle over 5000 ms. The spinner combines four animators into an AnimatorSet of
 * two phases: the start angle and cycle value first, then a sweep that moves with a shrinking
 * start angle plus the rest of the cycle range.
 */
package com.gardavio.mypolice;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class ProgressAnimators {
    public interface ProgressListener {
        void onProgress(float startAngle, float cycles, float sweepAngle, float expansion);
    }

    public static ValueAnimator createLinearAnimator(final View view, final float fromProgress,
            final float toProgress, final ProgressListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromProgress, toProgress);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                // Only the fourth argument carries a value here; the other three are -1.0f.
                listener.onProgress(-1.0f, -1.0f, -1.0f, value);
                view.invalidate();
            }
        });
        return animator;
    }

    public static ValueAnimator createDecelerateAnimator(final View view, final float fromProgress,
            final float toProgress, final ProgressListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromProgress, toProgress);
        // Ten times the linear animator's length, with a decelerate factor of 2 so most of the
        // change happens early.
        animator.setDuration(5000L);
        animator.setInterpolator(new DecelerateInterpolator(2.0f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                listener.onProgress(-1.0f, -1.0f, value, -1.0f);
                view.invalidate();
            }
        });
        return animator;
    }

    public static AnimatorSet createSpinnerAnimator(final View view, final float fromProgress,
            final int cycles, final ProgressListener listener) {
        // Maps progress 0..1 to -90..180 degrees; fromProgress 0.5 gives 45.
        final float startAngle = (270.0f * fromProgress) - 90.0f;
        // Integer division, in milliseconds: cycles 8000 gives 1000 ms per animator, while any
        // cycles below 8 gives 0.
        final long cycleDuration = cycles / 4 / 2;

        ValueAnimator progressAnimator = ValueAnimator.ofFloat(15.0f, 285.0f);
        progressAnimator.setDuration(cycleDuration);
        progressAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                listener.onProgress(value, -1.0f, -1.0f, -1.0f);
                view.invalidate();
            }
        });

        float[] fArr = new float[2];
        // Each cycle range covers 90 units per half step: fromProgress 0 runs 0 to 90 here, and
        // animator3 continues 90 to 180.
        fArr[0] = (fromProgress * 720.0f) / 4.0f;
        final float f = ((fromProgress + 0.5f) * 720.0f) / 4.0f;
        fArr[1] = f;
        ValueAnimator cycleAnimator = ValueAnimator.ofFloat(fArr);
        cycleAnimator.setDuration(cycleDuration);
        cycleAnimator.setInterpolator(new LinearInterpolator());
        cycleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This update, like animator3's, does not invalidate the view; the animators that
                // run alongside it do.
                listener.onProgress(-1.0f,
                        ((Float) animation.getAnimatedValue()).floatValue(),
                        -1.0f, -1.0f);
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofFloat(startAngle, (285.0f + startAngle) - 15.0f);
        animator2.setDuration(cycleDuration);
        animator2.setInterpolator(new DecelerateInterpolator(1.0f));
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                // With startAngle -90 the value runs -90 to 180, so the sweep goes -90 to 180
                // while the start argument moves from 285 down to 15.
                listener.onProgress((285.0f - value) + startAngle, -1.0f, value, -1.0f);
                view.invalidate();
            }
        });

        ValueAnimator animator3 = ValueAnimator.ofFloat(f, ((fromProgress + 1.0f) * 720.0f) / 4.0f);
        animator3.setDuration(cycleDuration);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onProgress(-1.0f,
                        ((Float) animation.getAnimatedValue()).floatValue(),
                        -1.0f, -1.0f);
            }
        });

        AnimatorSet animator = new AnimatorSet();
        animator.play(progressAnimator).with(cycleAnimator);
        // Phase two starts when cycleAnimator ends, so the whole set lasts about twice
        // cycleDuration.
        animator.play(animator2).with(animator3).after(cycleAnimator);
        return animator;
    }
}

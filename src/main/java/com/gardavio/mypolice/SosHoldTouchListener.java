/*
 * Turns a touch on the SOS button into a timed hold. A press inside the computed circle starts the
 * progress animation and schedules onHoldComplete on a Handler; lifting, cancelling or moving out
 * stops both. The delay depends on the bar's current progress, so a new press during the reset
 * animation finishes sooner. isHolding records whether a callback is pending, so stopCountdown
 * removes only what was posted.
 */
package com.gardavio.mypolice;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.view.CircleProgressBar;

import java.lang.ref.WeakReference;

/**
 * Touch listener of the SOS button.
 * Holding a touch inside the button circle fills the progress bar and
 * runs the given action once the full duration has passed.
 */
public class SosHoldTouchListener implements View.OnTouchListener {
    public static final double SQRT_2 = Math.sqrt(2);
    public final WeakReference<View> viewRef;
    public final CircleProgressBar progressBar;
    public final int durationMs;
    public final Handler handler;
    public final Runnable onHoldComplete;

    public boolean isHolding = false;

    public SosHoldTouchListener(View v, Runnable onHoldComplete) {
        viewRef = new WeakReference<>(v);
        progressBar = v.findViewById(R.id.circle_progress_bar);
        durationMs = 2500;
        this.handler = new Handler();
        this.onHoldComplete = onHoldComplete;
    }

    public final void startCountdown() {
        final int currentValuePercents = (int) progressBar.getProgress();
        // 2500 / 100 gives 25 ms per percent. For example, at progress 40, 25 * 40 = 1000, so 1500
        // ms remain and the bar animates from 40 to 100 over that time.
        final int circularDuration = durationMs / 100;
        final int decrementedCircularDuration = circularDuration * currentValuePercents;
        final int decrementedDurationMs = durationMs - decrementedCircularDuration;
        final int finalValuePercents = 100;
        // The callback and the animation use the same delay, so the action fires as the bar
        // reaches 100.
        handler.postDelayed(onHoldComplete, decrementedDurationMs);
        progressBar.setProgressWithAnimation(finalValuePercents, decrementedDurationMs);
        isHolding = true;
    }

    public final void stopCountdown() {
        final PoliceApplication application = PoliceApplication.getInstance();
        // The SOS controller is cancelled on every stop, even when no countdown was pending.
        application.getSessionManager().getSosController().cancel();
        if (isHolding) {
            isHolding = false;
            handler.removeCallbacks(onHoldComplete);
        }
        final int finalValuePercents = 0;
        // The bar always goes back to 0 over the full 2500 ms, however far it had filled.
        progressBar.setProgressWithAnimation(finalValuePercents, durationMs);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        double touchX = event.getX();
        double touchY = event.getY();
        double objX = 0;
        double objY = 0;

        View v = viewRef.get();
        if (v == null) {
            return false;
        }

        RelativeLayout sosContainer = v.findViewById(R.id.layout_sos_container);
        // The radius is the container height times the square root of 2, and the circle is centred
        // at (0, 0) as passed below.
        double radius = (float) sosContainer.getHeight() * SQRT_2;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the circle falls through and returns false.
                if (isInsideCircle(radius, touchX, touchY, objX, objY)) {
                    startCountdown();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                stopCountdown();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isHolding) {
                    // While holding, the position of the last pointer is checked; leaving either
                    // the circle or the view's bounds stops the countdown.
                    touchX = event.getX(event.getPointerCount() - 1);
                    touchY = event.getY(event.getPointerCount() - 1);
                    if (!isInsideCircle(radius, touchX, touchY, objX, objY)
                            || !isInsideView(touchX, touchY, view)) {
                        stopCountdown();
                        return true;
                    } else {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopCountdown();
                return true;
            default:
                break;
        }
        // A move with no hold in progress, and any other action, returns false.
        return false;
    }

    public final boolean isInsideView(double x, double y, View view) {
        return x > 0 && y > 0 && x < view.getWidth() && y < view.getHeight();
    }

    public final boolean isInsideCircle(double radius,
                                        double x, double y,
                                        double center_x, double center_y) {

        // Compares squared distances so no square root is needed; a point exactly on the edge
        // counts as inside.
        double square_dist = (x - center_x) * (x - center_x) + (y - center_y) * (y - center_y);
        return square_dist <= radius * radius;
    }

}

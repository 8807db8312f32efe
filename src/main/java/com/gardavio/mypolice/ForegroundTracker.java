/*
 * Measurement component that reacts to activity resume and pause on the worker thread. It owns
 * three helpers that each hold a back-reference to it: a session starter, an engagement timer and
 * a delayed-task scheduler. It also owns a main-looper handler that is created lazily. On resume
 * it starts the timer, cancels pending delayed work and starts a session. On pause it schedules
 * delayed work, stops the timer and, without the lifecycle flag, marks the app as backgrounded.
 */
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

public final class ForegroundTracker extends MeasurementComponent {
    public Handler handler;
    public final SessionStarter resumeTracker;
    public final EngagementTimer sessionTimer;
    public final DelayedTaskScheduler pauseTimer;

    public ForegroundTracker(MeasurementRuntime appMeasurement) {
        super(appMeasurement);
        resumeTracker = new SessionStarter(this);
        sessionTimer = new EngagementTimer(this);
        pauseTimer = new DelayedTaskScheduler(this);
    }

    public final void ensureHandler() {
        checkOnWorkerThread();
        // The handler is created once on first use, bound to the main looper, and reused by every
        // later call.
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    public static void prepareHandler(ForegroundTracker foregroundTracker) {
        foregroundTracker.ensureHandler();
    }

    /**
     * Called when an activity is resumed.
     *
     * @param foregroundTracker the tracker to update.
     * @param timestamp the time at when the activity was resumed.
     */
    public static void onActivityResumed(ForegroundTracker foregroundTracker, long timestamp) {
        foregroundTracker.checkOnWorkerThread();
        foregroundTracker.ensureHandler();
        foregroundTracker.runtime.getLogger().verbose().log("Activity resumed, time", Long.valueOf(timestamp));
        // With the lifecycle flag on, the timer also starts when the backgrounded preference is
        // set, and cancellation follows the start. With the flag off, cancellation comes first and
        // only isTimingEnabled starts the timer.
        if (foregroundTracker.runtime.getConfig().isFlagEnabled(null, FlagDefaults.LIFECYCLE_FLAG)) {
            if (foregroundTracker.runtime.getConfig().isTimingEnabled() || foregroundTracker.runtime.getPreferences().backgrounded.get()) {
                foregroundTracker.sessionTimer.start(timestamp);
            }
            foregroundTracker.pauseTimer.cancelPending();
        } else {
            foregroundTracker.pauseTimer.cancelPending();
            if (foregroundTracker.runtime.getConfig().isTimingEnabled()) {
                foregroundTracker.sessionTimer.start(timestamp);
            }
        }
        SessionStarter tracker = foregroundTracker.resumeTracker;
        tracker.owner.checkOnWorkerThread();
        // When the runtime is disabled, the session is skipped, but the timer and cancellation
        // steps above have already run.
        if (!tracker.owner.runtime.isEnabled()) {
            return;
        }
        // Without the lifecycle flag, resume clears the backgrounded preference that
        // onActivityPaused sets.
        if (!tracker.owner.runtime.getConfig().isFlagEnabled(null, FlagDefaults.LIFECYCLE_FLAG)) {
            tracker.owner.runtime.getPreferences().backgrounded.set(false);
        }
        // The session starts at the clock's current time, not at the timestamp argument.
        tracker.startSession(tracker.owner.runtime.getClock().currentTimeMillis(), false);
    }

    public static Handler handlerOf(ForegroundTracker foregroundTracker) {
        return foregroundTracker.handler;
    }

    /**
     * Called when an activity is paused.
     *
     * @param foregroundTracker the tracker to update.
     * @param timestamp the time at when the activity was paused.
     */
    public static void onActivityPaused(ForegroundTracker foregroundTracker, long timestamp) {
        foregroundTracker.checkOnWorkerThread();
        foregroundTracker.ensureHandler();
        foregroundTracker.runtime.getLogger().verbose().log("Activity paused, time", Long.valueOf(timestamp));
        // Pause schedules delayed work from the pause time. A following resume cancels it through
        // cancelPending.
        foregroundTracker.pauseTimer.scheduleDelayed(timestamp);
        if (foregroundTracker.runtime.getConfig().isTimingEnabled()) {
            foregroundTracker.sessionTimer.stop(timestamp);
        }
        SessionStarter tracker = foregroundTracker.resumeTracker;

        if (!tracker.owner.runtime.getConfig().isFlagEnabled(null, FlagDefaults.LIFECYCLE_FLAG)) {
            tracker.owner.runtime.getPreferences().backgrounded.set(true);
        }
    }

    @Override
    public final boolean initializeComponent() {
        return false;
    }
}

/*
 * Runs on the worker thread when the app goes to the background. It may set a backgrounded
 * preference flag, stops the session timer at the task's end time, and logs an "_ab" event stamped
 * with the task's start time. When session tracking and the engagement-time flag are both on, the
 * event also carries the elapsed engagement time and the current screen info.
 */
package com.gardavio.mypolice;

import android.os.Bundle;

public final class BackgroundTransitionRunnable implements Runnable {
    public final TransitionTask task;

    public BackgroundTransitionRunnable(TransitionTask transitionTask) {
        this.task = transitionTask;
    }

    @Override
    public final void run() {
        DelayedTaskScheduler delayedTaskScheduler = this.task.scheduler;
        long startTime = this.task.startTime;
        long endTime = this.task.endTime;
        delayedTaskScheduler.owner.verifyWorkerThread();
        delayedTaskScheduler.owner.component.getLogger().debug().log("Application going to the background");
        // Stays true unless session tracking is on and the engagement-time flag is off; only then
        // is false passed to recordEngagement.
        boolean trackEngagement = true;
        if (delayedTaskScheduler.owner.component.getConfig().isEnabled(null, FlagDefaults.BACKGROUND_MARKER)) {
            delayedTaskScheduler.owner.component.getPreferences().backgrounded.set(true);
        }
        Bundle bundle = new Bundle();
        if (!delayedTaskScheduler.owner.component.getConfig().isSessionTrackingDisabled()) {
            delayedTaskScheduler.owner.sessionTimer.stopTimer(endTime);
            if (delayedTaskScheduler.owner.component.getConfig().isEnabled(null, FlagDefaults.ENGAGEMENT_TIME)) {
                EngagementTimer tracker = delayedTaskScheduler.owner.sessionTimer;
                // Engagement time runs from the timer's last update to endTime, and lastUpdateTime
                // moves to endTime so that span is not counted again. With a last update of 1000
                // and an end of 4000, _et is 3000.
                long previousTime = tracker.lastUpdateTime;
                tracker.lastUpdateTime = endTime;
                bundle.putLong("_et", endTime - previousTime);
                ScreenParams.putScreenInfo(delayedTaskScheduler.owner.component.getScreenTracker().getCurrentScreen(true), bundle, true);
            } else {
                trackEngagement = false;
            }
            delayedTaskScheduler.owner.sessionTimer.recordEngagement(false, trackEngagement, endTime);
        }
        delayedTaskScheduler.owner.component.getEventLogger().logEvent("auto", "_ab", startTime, bundle);
    }
}

package com.gardavio.mypolice;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

/**
 * Forwards analytics calls to an {@link AnalyticsDelegate}.
 */

public class AnalyticsForwarder {

    /**
     * Every call below is passed straight to this delegate; the wrapper keeps no state of its own.
     */
    public final AnalyticsDelegate delegate;

    public AnalyticsForwarder(AnalyticsDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Logs an event.
     *
     * @param origin The origin of the event.
     * @param name The name of the event.
     * @param params The params passed to this event.
     */
    public void logEvent(@RecentlyNonNull String origin, @RecentlyNonNull String name, @RecentlyNonNull Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    /**
     * Registers a callback with the delegate.
     *
     * @param callback The callback to register.
     */
    public void registerListener(@RecentlyNonNull Callback callback) {
        delegate.registerListener(callback);
    }

    /**
     * Passes a named value to the delegate.
     *
     * @param origin The origin of the value.
     * @param name The name of the value.
     * @param value The value itself.
     */
    public void setProperty(@RecentlyNonNull String origin, @RecentlyNonNull String name, @RecentlyNonNull Object value) {
        // Always passes true as the fourth argument, so callers of this method cannot choose
        // another value.
        delegate.setProperty(origin, name, value, true);
    }

    /**
     * Callback interface that can be registered with {@link #registerListener(Callback)}.
     */
    public interface Callback extends ListenerBase {
    }

    /**
     * The flag reaches the delegate unchanged.
     */
    public final void setCollectionEnabled(boolean enabled) {
        delegate.setCollectionEnabled(enabled);
    }
}

/*
 * Pairs an event name with its parameter Bundle; the constructor stores both as given and each
 * getter returns the same field.
 */
package com.gardavio.mypolice;

import android.os.Bundle;

/**
 * A named analytics event with its parameters.
 */
public class AnalyticsEvent {

    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Bundle getParams() {
        return params;
    }
}

// Stand-in for com.google.android.gms.common.api.AvailabilityException: some APIs of a client could not be connected.
package com.google.android.gms.common.api;

import java.util.Map;

public class AvailabilityException extends Exception {
    public final Map<?, ?> results;

    public AvailabilityException(Map<?, ?> results) {
        super("Some APIs are not available");
        this.results = results;
    }
}

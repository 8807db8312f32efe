// Stand-in for Play services' GoogleApiAvailability singleton (kp with its getInstance).
package com.gardavio.mypolice;

public class AvailabilityChecker extends GoogleApiAvailability {
    private static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    public static AvailabilityChecker getInstance() {
        return INSTANCE;
    }
}

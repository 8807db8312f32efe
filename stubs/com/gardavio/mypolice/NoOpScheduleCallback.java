// Stand-in for the transport runtime's callback that ignores the scheduling outcome.
package com.gardavio.mypolice;

public final class NoOpScheduleCallback implements TransportScheduleCallback {
    private static final NoOpScheduleCallback INSTANCE = new NoOpScheduleCallback();

    public static TransportScheduleCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSchedule(Exception error) {
    }
}

// Stand-in for the transport library's TransportScheduleCallback: told whether scheduling failed (null when it did not).
package com.gardavio.mypolice;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}

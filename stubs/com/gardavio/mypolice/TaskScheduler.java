// Stand-in for the measurement SDK's user-property scheduler: its target keeps the properties set.
package com.gardavio.mypolice;

import java.util.HashMap;
import java.util.Map;

public final class TaskScheduler {
    public final Target target = new Target();

    public static Target getTarget(TaskScheduler scheduler) {
        return scheduler.target;
    }

    public static final class Target {
        public final Map<String, Object> properties = new HashMap<>();

        public void prepare() {
        }

        public synchronized void apply(ScheduledRequest request) {
            properties.put(request.payload.name, request.payload.getValue());
        }

        public synchronized void clear(ScheduledRequest request) {
            properties.remove(request.payload.name);
        }
    }
}

// Stand-in for the measurement service's binder side: its service keeps the user properties of each app.
package com.gardavio.mypolice;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementServiceBinder {
    public final Service service = new Service();

    public static Service getService(MeasurementServiceBinder binder) {
        return binder.service;
    }

    public static final class Service {
        public final Map<String, UserProperty> properties = new HashMap<>();

        public void checkInitialized() {
        }

        public synchronized void setUserProperty(UserProperty property, AppIdRequest app) {
            properties.put(app.appId + "/" + property.name, property);
        }

        public synchronized void removeUserProperty(UserProperty property, AppIdRequest app) {
            properties.remove(app.appId + "/" + property.name);
        }
    }
}

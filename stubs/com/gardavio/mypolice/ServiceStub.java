// Stand-in for the measurement service's stub side: its controller's store of app records.
package com.gardavio.mypolice;

import java.util.HashMap;
import java.util.Map;

public final class ServiceStub {
    public final Controller controller = new Controller();

    public static Controller getController(ServiceStub stub) {
        return stub.controller;
    }

    public static final class Controller {
        public final Store store = new Store();

        public void ensureReady() {
        }

        public Store getStore() {
            return store;
        }
    }

    public static final class Store {
        public final Map<String, Object> records = new HashMap<>();

        public synchronized Object findRecord(String appId) {
            return records.get(appId);
        }
    }
}

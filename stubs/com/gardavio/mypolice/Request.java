// Stand-in for Play services' per-API client connection, as the operations see it: its client and its listener registrations.
package com.gardavio.mypolice;

import java.util.HashMap;
import java.util.Map;

public final class Request {
    public static final class Builder<O> {
        public final Api.Key client;
        public final Map<Object, RegisterRequest> registrationMap = new HashMap<>();

        public Builder(Api.Key client) {
            this.client = client;
        }

        public Api.Key getClient() {
            return client;
        }

        public Map<Object, RegisterRequest> getRegistrationMap() {
            return registrationMap;
        }
    }
}

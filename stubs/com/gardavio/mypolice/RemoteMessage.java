// Stand-in for the messaging library's RemoteMessage: one push, read from the extras the platform delivers.
package com.gardavio.mypolice;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** The sender: the sender id, or "/topics/<name>" for a topic message. */
    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data payload: every extra but the sender and the "google." / "gcm." keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Builds a message as the server sends it (the backend stand-in, a test). */
    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String from) {
            bundle.putString("from", from);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}

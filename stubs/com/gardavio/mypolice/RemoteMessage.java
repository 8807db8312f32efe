// Stand-in for the messaging library's RemoteMessage: one push, read from the extras the platform delivers.
package com.gardavio.mypolice;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** The sender: the sender id, or "/topics/<name>" for a topic message. */
    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }

    public long getSentTime() {
        return bundle.getLong("google.sent_time");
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

    /** Builds a message as the server would send it (for the start and tests). */
    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String from) {
            bundle.putString("from", from);
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            Bundle copy = new Bundle(bundle);
            if (!copy.containsKey("google.message_id")) {
                copy.putString("google.message_id", "0:" + UUID.randomUUID());
            }
            copy.putLong("google.sent_time", System.currentTimeMillis());
            return new RemoteMessage(copy);
        }
    }
}

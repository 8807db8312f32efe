// Stand-in for com.google.firebase.messaging.FirebaseMessaging: records topic subscriptions (kept in the app's preferences); send() delivers a topic push to a subscribed app, deliver() hands one to it.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.gardavio.mypolice.RemoteMessage;
import com.gardavio.mypolice.Task;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    static final String PREFS = "com.google.firebase.messaging";

    public final SharedPreferences prefs;

    FirebaseMessaging(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The instance of the running application. */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(ActivityThread.currentApplication());
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = getTopics();
            topics.add(topic);
            prefs.edit().putStringSet("topics", topics).commit();
        }
        return new Task<>(null, null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = getTopics();
            topics.remove(topic);
            prefs.edit().putStringSet("topics", topics).commit();
        }
        return new Task<>(null, null);
    }

    /** The topics subscribed, as the app named them. */
    public Set<String> getTopics() {
        return new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
    }

    /**
     * Sends message to its topic (getFrom()): the running application gets it when it has
     * subscribed to that topic. True when delivered.
     */
    public static boolean send(RemoteMessage message) {
        Context app = ActivityThread.currentApplication();
        if (app == null || !new FirebaseMessaging(app).getTopics().contains(message.getFrom())) {
            return false;
        }
        deliver(app, message);
        return true;
    }

    /** Delivers message to the app's messaging service as a push from the server. */
    public static void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message.bundle);
        if (!FirebaseMessagingService.dispatch(context, intent)) {
            throw new IllegalStateException("No service with the " + FirebaseMessagingService.ACTION_MESSAGING_EVENT + " intent filter");
        }
    }
}

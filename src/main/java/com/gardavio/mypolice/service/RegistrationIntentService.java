/*
 * Keeps the device's push-topic subscriptions in line with the current profile, whose region alias
 * and user type, plus each configured suffix, form the topic names. onHandleIntent stores the
 * instance token in the static token field and, on a "needSubscribe" extra, subscribes to each
 * configured suffix's topic for a profile with a region. refreshTopics handles a region change by
 * unsubscribing the old region's topics inside an ObservableTask and then, on the main-thread
 * scheduler, subscribing the new region's. Single subscribe and unsubscribe requests mostly run on
 * freshly started threads, while unsubscribeFromAllTopics clears a fixed list of topic names in
 * the caller's thread.
 */
package com.gardavio.mypolice.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.ObservableTask;
import com.gardavio.mypolice.TaskBody;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.MainThreadScheduler;
import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RegistrationIntentService extends IntentService {

    /**
     * Set by onHandleIntent; while it is null, unsubscribeFromTopic, unsubscribeFromRegionTopics
     * and the unsubscribe step of refreshTopics do nothing.
     */
    public static String token;

    public static String getToken() {
        return token;
    }

    public RegistrationIntentService() {
        super("RegIntentService");
        // With redelivery on, an intent whose handling was cut short by process death is delivered
        // again, so a pending subscribe request is retried.
        setIntentRedelivery(true);
    }

    public static void subscribeToAllTopics() {
        // Without the application instance no config or profile can be read, so the state is only
        // reported, and a failure while reporting is swallowed.
        if (PoliceApplication.getInstance() == null) {
            try {
                if (CrashReporter.getInstance() != null) {
                    CrashReporter.getInstance().report(new IllegalStateException("PoliceApplication Instance is not created."));
                }
            } catch (Exception e) {
            }
        } else {
            String[] topicSuffixes = PoliceApplication.getInstance().getSessionManager().getConfig().getTopicSuffixes();
            // Each suffix starts its own thread, and each thread reads the current profile afresh.
            for (String suffix : topicSuffixes) {
                subscribeToUserTopic(suffix);
            }
        }
    }

    /**
     * Subscribes to the topics of the region passed in, whatever the parameter's name;
     * refreshTopics passes the new region.
     */
    public static void subscribeToRegionTopics(String oldRegion) {
        Thread subscribe = new Thread(() -> {
            try {
                String[] topicSuffixes = PoliceApplication.getInstance().getSessionManager().getConfig().getTopicSuffixes();
                for (String suffix : topicSuffixes) {
                    com.google.firebase.messaging.FirebaseMessaging.getInstance()
                            .subscribeToTopic(regionTopic(oldRegion, suffix));
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });

        subscribe.start();
    }

    /**
     * A region's topic carries the user type, as subscribeToUserTopic names it and
     * FireBaseListenerService expects it.
     */
    public static String regionTopic(String region, String suffix) {
        UserProfile userProfile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getCurrentProfile();
        // Example: region "kv", user type "citizen" and suffix "emergency" give
        // "/topics/v4.mypol.prod.notifications.kv.citizen.emergency". A null current profile
        // throws here, which the calling methods' catch blocks absorb.
        return "/topics/v4.mypol.prod.notifications." + region + "." + userProfile.getUserType() + "." + suffix;
    }

    public static void subscribeToUserTopic(String suffix) {
        Thread subscribe = new Thread(() -> {
            UserProfile userProfile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getCurrentProfile();
            // Without a profile the thread ends; a profile lacking a polygon region is skipped
            // below, since its alias forms the topic name.
            if (userProfile == null) return;
            try {
                if (userProfile.getPolygonRegion() != null) {
                    com.google.firebase.messaging.FirebaseMessaging.getInstance()
                            .subscribeToTopic("/topics/v4.mypol.prod.notifications." + userProfile.getPolygonRegion().getAlias() + "." + userProfile.getUserType() + "." + suffix);
                    String subscribeLog = "subscribe: /topics/v4.mypol.prod.notifications." + userProfile.getPolygonRegion().getAlias() + "." + suffix;
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });

        subscribe.start();
    }

    public static void unsubscribeFromRegionTopics(String oldRegion) {
        Thread unsubscribe = new Thread(() -> {
            if (token == null) return;
            try {
                String[] topicSuffixes = PoliceApplication.getInstance().getSessionManager().getConfig().getTopicSuffixes();
                for (String suffix : topicSuffixes) {
                    com.google.firebase.messaging.FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(regionTopic(oldRegion, suffix));
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });

        unsubscribe.start();
    }

    public static void unsubscribeFromTopic(final String topic) {
        Thread unsubscribe = new Thread(() -> {
            if (token == null) return;
            try {
                com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });

        unsubscribe.start();

    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            // getToken can return null while the instance ID is not yet available, which keeps the
            // token-guarded unsubscribe methods inactive.
            token = FirebaseInstanceId.getInstance().getToken();

            boolean needSubscribe = intent.getBooleanExtra("needSubscribe", false);
            if (needSubscribe) {
                subscribeToAllTopics();
            }
        }
    }

    /*
     * refresh topics if region is changed
     *
     * */
    @SuppressLint("CheckResult")
    public static void refreshTopics(String oldRegion, String newRegion) {
        // The emitted item orders the two phases: subscribing to newRegion starts only after every
        // old-region unsubscribe call has been issued, and it happens even when token is null.
        ObservableTask.create((TaskBody<Object>) emitter -> {
            if (token != null) {
                try {
                    String[] topicSuffixes = PoliceApplication.getInstance().getSessionManager().getConfig().getTopicSuffixes();
                    for (String suffix : topicSuffixes) {
                        com.google.firebase.messaging.FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic(regionTopic(oldRegion, suffix));
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            // The value itself is ignored by the consumer; only its arrival matters.
            emitter.onNext(void.class);
            emitter.onComplete();
        }).observeOn(MainThreadScheduler.get())
        .subscribe((Consumer<Object>) o -> {
            subscribeToRegionTopics(newRegion);
        });
    }

    /**
     * Unsubscribes every combination of 26 fixed region codes, two user types and three topic
     * names, 26 × 2 × 3 = 156 topics, without consulting the config suffixes, the current profile
     * or the token.
     */
    public static void unsubscribeFromAllTopics() {
        List<String> regions = new ArrayList<>();
        List<String> types = new ArrayList<>();
        List<String> topics = new ArrayList<>();

        regions.add("if");
        regions.add("kh");
        regions.add("pl");
        regions.add("rv");
        regions.add("vl");
        regions.add("lv");
        regions.add("dp");
        regions.add("km");
        regions.add("ch");
        regions.add("mk");
        regions.add("vi");
        regions.add("uz");
        regions.add("lu");
        regions.add("od");
        regions.add("zp");
        regions.add("cr");
        regions.add("ko");
        regions.add("su");
        regions.add("ck");
        regions.add("he");
        regions.add("pt");
        regions.add("do");
        regions.add("zh");
        regions.add("kv");
        regions.add("kr");
        regions.add("te");

        types.add("citizen");
        types.add("foreigner");
        topics.add("emergency");
        topics.add("operational");
        topics.add("information");

        for (String region : regions) {
            for (String type : types) {
                for (String topic : topics) {
                    // These names carry the "v4." segment, like the topics subscribed elsewhere in
                    // this class.
                    final String topicName = "/topics/v4.mypol.prod.notifications." + region + "." + type + "." + topic;
                    // These calls run on the caller's thread; each returns a Task that finishes
                    // asynchronously, so the method returns before the unsubscriptions complete.
                    com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
                            .addOnCompleteListener(task -> {
                                String responselog = task.getStatus() + " " + task.getMessage() + " " + topicName;
                            });
                    final String topicNameStable = "/topics/mypol.prod.notifications." + region + "." + type + "." + topic;
                }
            }
        }
    }
}

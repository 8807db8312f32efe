// Stand-in for the measurement SDK's runtime: the context, logger, flags, preferences, clock and services its components reach (under every name they call).
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementRuntime {
    public final Context context;
    public final Log log = new Log();
    public final Config config = new Config();
    public final Prefs prefs = new Prefs();
    public final Clock clock = new Clock();
    public final Screens screens = new Screens();
    public final Events events = new Events();
    public final Identity identity = new Identity();
    public final Dispatcher dispatcher = new Dispatcher();
    public final Remote remote = new Remote();
    public final Scheduler scheduler = new Scheduler();
    public boolean enabled = true;
    public int registeredComponents;
    public int deferredComponents;

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Log getLogger() {
        return log;
    }

    public Log logger() {
        return log;
    }

    public Log getServices() {
        return log;
    }

    public Config getConfig() {
        return config;
    }

    public Config config() {
        return config;
    }

    public Config getSettings() {
        return config;
    }

    public Prefs getPreferences() {
        return prefs;
    }

    public Prefs store() {
        return prefs;
    }

    public Clock getClock() {
        return clock;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Screens getScreenTracker() {
        return screens;
    }

    public Events getEventLogger() {
        return events;
    }

    public Events getEventQueue() {
        return events;
    }

    public Identity identity() {
        return identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public Dispatcher resultDispatcher() {
        return dispatcher;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public Remote getRemoteService() {
        return remote;
    }

    public Remote H() {
        return remote;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /** The worker thread is started on first use. */
    public void ensureReady() {
        scheduler.handler();
    }

    public void registerComponent() {
        registeredComponents++;
    }

    public void registerDeferred() {
        deferredComponents++;
    }

    /** Log levels; each writes to the system log under the tag FA. */
    public static final class Log {
        public Level error() {
            return new Level(android.util.Log.ERROR);
        }

        public Level warning() {
            return new Level(android.util.Log.WARN);
        }

        public Level warn() {
            return warning();
        }

        public Level notice() {
            return new Level(android.util.Log.INFO);
        }

        public Level verbose() {
            return new Level(android.util.Log.VERBOSE);
        }

        public Level debug() {
            return new Level(android.util.Log.DEBUG);
        }

        public Level getErrorLogger() {
            return error();
        }

        public Level getWarningLogger() {
            return warning();
        }

        public void info(String message) {
            notice().log(message);
        }
    }

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            StringBuilder text = new StringBuilder(message);
            for (Object arg : args) {
                text.append(", ").append(arg instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) arg) : arg);
            }
            android.util.Log.println(priority, "FA", text.toString());
        }

        public void error(String message, Object... args) {
            log(message, args);
        }
    }

    /** Flag values: a value set for a flag, else its default. */
    public static final class Config {
        public final Map<String, Object> values = new HashMap<>();
        public String key;
        public boolean timingEnabled = true;
        public boolean sessionTrackingDisabled;

        public Object getValue(String appId, Flag<?> flag) {
            return values.containsKey(flag.name) ? values.get(flag.name) : flag.defaultValue;
        }

        public Object getFlagValue(String appId, Flag<?> flag) {
            return getValue(appId, flag);
        }

        public boolean isEnabled(String appId, Flag<?> flag) {
            return Boolean.TRUE.equals(getValue(appId, flag));
        }

        public boolean isFlagEnabled(String appId, Flag<?> flag) {
            return isEnabled(appId, flag);
        }

        public long getLong(String appId, Flag<?> flag) {
            Object value = getValue(appId, flag);
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }

        public String getKey() {
            return key;
        }

        public boolean isTimingEnabled() {
            return timingEnabled;
        }

        public boolean isSessionTrackingDisabled() {
            return sessionTrackingDisabled;
        }
    }

    public static final class Prefs {
        public final Pref<Boolean> backgrounded = new Pref<>(false);
        public final Pref<Boolean> activeFlag = new Pref<>(false);
        public final Pref<String> cachedAppInstanceId = new Pref<>(null);
        public ConsentStatus consent = ConsentStatus.of(null);

        public ConsentStatus consent() {
            return consent;
        }
    }

    public static final class Pref<T> {
        private volatile T value;

        public Pref(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }

    /** The screen last reported as current. */
    public static final class Screens {
        public Screen current;

        public Screen getCurrentScreen(boolean includeClass) {
            return current;
        }
    }

    public static final class Screen {
        public final String name;
        public final String className;
        public final long id;

        public Screen(String name, String className, long id) {
            this.name = name;
            this.className = className;
            this.id = id;
        }
    }

    /** Events logged, kept until flushed; there is no measurement service here to send them to. */
    public static final class Events {
        public final List<EventRecord> pending = new ArrayList<>();
        public final List<EventRecord> flushed = new ArrayList<>();

        public synchronized void logEvent(String origin, String name, long timestamp, Bundle params) {
            pending.add(new EventRecord(name, origin, params, timestamp));
        }

        public synchronized void flush() {
            flushed.addAll(pending);
            pending.clear();
        }
    }

    public static final class Identity {
        public String appId;
        public volatile String appInstanceId;

        public String getAppId() {
            return appId;
        }

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }
    }

    public static final class Dispatcher {
        public void deliver(CompletionCallback callback, Object result) {
            callback.onComplete(result);
        }
    }

    /** The current screen event and user properties as the service side keeps them. */
    public static final class Remote {
        public EventInfo currentEvent;
        public final List<UserProperty> properties = Collections.synchronizedList(new ArrayList<>());

        public void setCurrentEvent(EventInfo event) {
            currentEvent = event;
        }

        /** Sets the reference to the properties of the origin whose name starts with prefix, then wakes its waiter. */
        @SuppressWarnings("unchecked")
        public void fetchInto(AtomicReference reference, String appId, String origin, String prefix) {
            a(reference, appId, origin, prefix, false);
        }

        @SuppressWarnings("unchecked")
        public void a(AtomicReference reference, String appId, String origin, String prefix, boolean includeInternal) {
            List<UserProperty> found = new ArrayList<>();
            synchronized (properties) {
                for (UserProperty property : properties) {
                    if ((prefix == null || property.name.startsWith(prefix)) && (includeInternal || !property.name.startsWith("_"))) {
                        found.add(property);
                    }
                }
            }
            synchronized (reference) {
                reference.set(found);
                reference.notify();
            }
        }
    }

    /** The measurement worker thread and the tokens of work held on it. */
    public static final class Scheduler {
        private Handler handler;
        public final Set<Long> held = new HashSet<>();

        synchronized Handler handler() {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("Measurement Worker");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }

        public void post(Runnable task) {
            handler().post(task);
        }

        public void checkOnWorkerThread() {
            if (Looper.myLooper() != handler().getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }

        public synchronized void release(long token) {
            held.remove(token);
        }
    }
}

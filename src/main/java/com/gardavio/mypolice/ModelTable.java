package com.gardavio.mypolice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gardavio.mypolice.application.PoliceApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The in-memory table of one model class, safe to use from any thread. Rows are kept by key and
 * each row is one instance, so every lookup of a row returns the same object. The tables belong to
 * the running application: a new application instance (a restart) starts with empty tables.
 * Listeners are held weakly and run on the main thread after a change.
 */
public final class ModelTable<T> {

    public static final Map<Object, Map<Class<?>, ModelTable<?>>> databases = new WeakHashMap<>();

    /**
     * Opens the empty tables of a starting application. The stored dates of what the server sent
     * into the tables before no longer hold, so the next requests of news, notifications, places
     * and regions ask for all again.
     */
    public static synchronized void open(Context application) {
        databases.put(application, new HashMap<>());
        DatePreferences dates = new DatePreferences(application);
        dates.setNewsDate(true, null);
        dates.setNewsDate(false, null);
        dates.setNewsDateApiRegional(0);
        dates.setNotificationsDate(0);
        dates.setMapsDate(0);
        dates.setLastRegionSync(0);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelTable<T> of(Class<T> type) {
        Object application = PoliceApplication.getInstance();
        Map<Class<?>, ModelTable<?>> tables = databases.get(application);
        if (tables == null) {
            tables = new HashMap<>();
            databases.put(application, tables);
        }
        ModelTable<?> table = tables.get(type);
        if (table == null) {
            table = new ModelTable<>(type);
            tables.put(type, table);
        }
        return (ModelTable<T>) table;
    }

    public final Class<T> type;
    public final TreeMap<Integer, T> rows = new TreeMap<>();
    public final List<WeakReference<Runnable>> listeners = new ArrayList<>();
    public int version;
    public boolean changePosted;

    public ModelTable(Class<T> type) {
        this.type = type;
    }

    /**
     * Grows by one with every write, so results can tell whether to read the rows again.
     */
    public synchronized int version() {
        return version;
    }

    public synchronized int size() {
        return rows.size();
    }

    public synchronized T find(Integer key) {
        return key == null ? null : rows.get(key);
    }

    public synchronized T findFirst(String field, Object value) {
        for (T row : rows.values()) {
            if (Objects.equals(get(row, field), value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The rows that pass the filter (all for null), in key order unless an order is given.
     */
    public synchronized List<T> select(Predicate<? super T> filter, Comparator<? super T> order) {
        List<T> result = new ArrayList<>();
        for (T row : rows.values()) {
            if (filter == null || filter.test(row)) {
                result.add(row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * A row without a key gets the next one (the highest key plus one). A row whose key belongs
     * to another stored instance is copied into that instance, which stays the row and is
     * returned.
     */
    public synchronized T save(T row) {
        Integer key = (Integer) get(row, "key");
        if (key == null) {
            key = rows.isEmpty() ? 1 : rows.lastKey() + 1;
            ((KeyHolder) row).setKey(key);
        }
        T stored = rows.get(key);
        if (stored != null && stored != row) {
            copy(row, stored);
        } else {
            rows.put(key, row);
            stored = row;
        }
        version++;
        return stored;
    }

    public synchronized void update(Predicate<? super T> filter, Consumer<? super T> change) {
        for (T row : rows.values()) {
            if (filter == null || filter.test(row)) {
                change.accept(row);
            }
        }
        version++;
    }

    public synchronized void delete(Predicate<? super T> filter) {
        rows.values().removeIf(row -> filter == null || filter.test(row));
        version++;
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * The listeners run once on the main thread, however many changes come before they do.
     */
    public void notifyChanged() {
        synchronized (this) {
            if (changePosted || listeners.isEmpty()) {
                return;
            }
            changePosted = true;
        }
        new Handler(Looper.getMainLooper()).post(this::dispatchChange);
    }

    public void dispatchChange() {
        List<Runnable> live = new ArrayList<>();
        synchronized (this) {
            changePosted = false;
            for (Iterator<WeakReference<Runnable>> it = listeners.iterator(); it.hasNext(); ) {
                Runnable listener = it.next().get();
                if (listener == null) {
                    it.remove();
                } else {
                    live.add(listener);
                }
            }
        }
        for (Runnable listener : live) {
            listener.run();
        }
    }

    /**
     * Reads a public model field by name.
     */
    public static Object get(Object row, String field) {
        try {
            return row.getClass().getField(field).get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + field + " in " + row.getClass().getName(), e);
        }
    }

    public final void copy(T from, T to) {
        try {
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.gardavio.mypolice;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the resumed activity and the permission requests waiting for an answer, and hands each
 * answer to the request that asked for exactly those permissions.
 */
public final class PermissionResultDispatcher {

    public static Activity currentActivity;
    public static final List<PermissionRequest> pending = new ArrayList<>();

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * register(activity, activity) on resume makes it current; register(activity, null) when it
     * finishes drops it and the requests it made.
     */
    public static synchronized void register(Activity activity, Activity current) {
        if (current != null) {
            currentActivity = current;
            return;
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Iterator<PermissionRequest> it = pending.iterator();
        while (it.hasNext()) {
            if (it.next().activity == activity) {
                it.remove();
            }
        }
    }

    public static synchronized void add(PermissionRequest request) {
        pending.remove(request);
        pending.add(request);
    }

    /**
     * An empty answer means the system interrupted the dialog: every waiting request is marked to
     * be asked again.
     */
    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<PermissionRequest> answered = new ArrayList<>();
        synchronized (PermissionResultDispatcher.class) {
            Iterator<PermissionRequest> it = pending.iterator();
            while (it.hasNext()) {
                PermissionRequest request = it.next();
                if (permissions.length == 0 || Arrays.equals(request.requested, permissions)) {
                    it.remove();
                    answered.add(request);
                }
            }
        }
        for (PermissionRequest request : answered) {
            request.onResult(grantResults);
        }
    }
}

/*
 * Each request carries its permissions, an optional refusal message and two callbacks. request()
 * checks what is already held, then calls a callback at once or registers itself with
 * PermissionResultDispatcher before asking the activity. The dispatcher later calls onResult,
 * which decides between granted() and denied(). Two builders produce the same request type: one
 * takes an activity and a message, and the other takes a context and runnables, with no message.
 */
package com.gardavio.mypolice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of runtime permissions. When all are held, the granted callback runs at once;
 * otherwise the missing ones are requested from the activity and the answer, routed back by
 * PermissionResultDispatcher, runs the granted or the denied callback. A request the system
 * interrupted (an empty answer) is to be asked again.
 */
public class PermissionRequest {

    /**
     * Sent with every request. The dispatcher matches answers by the permission array, not by this
     * code.
     */
    public static final int REQUEST_CODE = 4242;

    /**
     * Without setPermissions the request is for location, which the region tracking needs.
     */
    public static final String[] DEFAULT_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public final Context context;
    public final Activity activity;
    public final String[] permissions;
    public final int message;
    public final OnPermissionGrantedListener onGranted;
    public final Runnable onDenied;
    public String[] requested;
    /**
     * Set only by an empty answer in onResult and cleared again at the start of each request().
     */
    public boolean interrupted = false;

    public PermissionRequest(Context context, Activity activity, String[] permissions, int message,
                             OnPermissionGrantedListener onGranted, Runnable onDenied) {
        this.context = context;
        this.activity = activity;
        // A null array means location, so a request built without setPermissions asks for both
        // location permissions.
        this.permissions = permissions != null ? permissions : DEFAULT_PERMISSIONS;
        this.message = message;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public void request() {
        // An explicit activity wins; otherwise the asking is done through the activity the
        // dispatcher last saw resumed, which may be null.
        Activity host = activity != null ? activity : PermissionResultDispatcher.getCurrentActivity();
        Context checkContext = host != null ? host : context;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ColorResolver.checkSelfPermission(checkContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A new attempt starts cleared, so shouldRequestAgain reports only the outcome of this
        // one.
        interrupted = false;
        // Example: with both location permissions already held, missing is empty and onGranted
        // runs at once, with no dialog and no registration.
        if (missing.isEmpty()) {
            granted();
        } else if (host == null) {
            denied();
        } else {
            // Only the missing permissions are asked for, in their order in permissions; the
            // dispatcher needs this exact array, since it compares with Arrays.equals.
            requested = missing.toArray(new String[0]);
            // Registered before the dialog is shown, so the answer always finds the request
            // waiting.
            PermissionResultDispatcher.add(this);
            host.requestPermissions(requested, REQUEST_CODE);
        }
    }

    /**
     * Same as request(); the message, if set, tells the user why when permission is refused.
     */
    public void show() {
        request();
    }

    public boolean shouldRequestAgain() {
        return interrupted;
    }

    public boolean isPending() {
        return interrupted;
    }

    /**
     * Called with the system's answer to this request.
     */
    public void onResult(int[] grantResults) {
        // An empty answer calls neither callback; the caller can check shouldRequestAgain and call
        // request() again.
        if (grantResults.length == 0) {
            interrupted = true;
            return;
        }
        // A single refusal decides the result: for example, {GRANTED, DENIED} runs denied() once,
        // and granted() never runs.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied();
                return;
            }
        }
        granted();
    }

    public final void granted() {
        if (onGranted != null) {
            onGranted.onPermissionGranted();
        }
    }

    public final void denied() {
        // Message 0 means no toast. The registration builder always passes 0, so its refusals show
        // none.
        if (message != 0 && context != null) {
            DialogHelper.showToast(context, message, Toast.LENGTH_LONG);
        }
        if (onDenied != null) {
            onDenied.run();
        }
    }

    /**
     * Builder with granted/denied callbacks (MainActivity, EnterActivity, photo and contacts).
     */
    public static class PermissionRequestBuilder {
        public Activity activity;
        public String[] permissions;
        public int message;
        public OnPermissionGrantedListener onGranted;
        public Runnable onDenied;

        public PermissionRequestBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PermissionRequestBuilder setPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequestBuilder setMessage(int message) {
            this.message = message;
            return this;
        }

        public PermissionRequestBuilder setListener(OnPermissionGrantedListener listener) {
            return setOnGrantedListener(listener);
        }

        public PermissionRequestBuilder setOnGrantedListener(OnPermissionGrantedListener listener) {
            this.onGranted = listener;
            return this;
        }

        public PermissionRequestBuilder setOnDeniedListener(Runnable listener) {
            this.onDenied = listener;
            return this;
        }

        public PermissionRequest build() {
            // The activity is also used as the context, so without setActivity there is no context
            // and a set message is never shown.
            return new PermissionRequest(activity, activity, permissions, message, onGranted, onDenied);
        }
    }

    /**
     * Builder with device-ready (granted) and finish (denied) callbacks (registration).
     */
    public static class Builder {
        public Context context;
        public Activity activity;
        public String[] permissions;
        public Runnable onFinish;
        public Runnable onDeviceReady;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setOnFinishListener(Runnable listener) {
            this.onFinish = listener;
            return this;
        }

        public Builder setOnDeviceReadyListener(Runnable listener) {
            this.onDeviceReady = listener;
            return this;
        }

        public PermissionRequest build() {
            // Without an explicit activity, a context that is an Activity is used to ask; any
            // other context leaves host null, and request() then uses the dispatcher's current
            // activity.
            Activity host = activity != null ? activity : context instanceof Activity ? (Activity) context : null;
            Runnable ready = onDeviceReady;
            // The device-ready runnable becomes the granted listener through a method reference,
            // and onFinish runs on refusal.
            return new PermissionRequest(context != null ? context : host, host, permissions, 0,
                    ready != null ? ready::run : null, onFinish);
        }
    }
}

// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the app's push service, started once per event by dispatch().
package com.google.firebase.messaging;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.gardavio.mypolice.RemoteMessage;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    /**
     * Runs the event as the platform does: finds the app's service declared with the
     * MESSAGING_EVENT intent filter, creates it, starts it with intent and destroys it, all on the
     * calling thread. False when the app declares no such service.
     */
    public static boolean dispatch(Context context, Intent intent) {
        Application app = (Application) context.getApplicationContext();
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(query, 0);
        if (info == null) {
            return false;
        }
        String name = info.serviceInfo.name;
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(name, true, app.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
        service.attach(app, null, name, null, app, null);
        service.onCreate();
        service.onStartCommand(new Intent(intent).setComponent(new ComponentName(app, name)), 0, 1);
        service.onDestroy();
        return true;
    }
}

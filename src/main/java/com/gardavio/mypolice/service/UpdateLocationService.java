/*
 * Keeps posting the device's best known location for one SOS call from a foreground service until
 * a run limit, a missing token or a 401/404 reply ends it. onCreate takes the shared best-location
 * listener from the session and schedules locationTask on a single background thread, and
 * onStartCommand stores the call id and promotes the service to the foreground. Each run reads the
 * listener's best fix and hands it to postLocation, whose asynchronous request is kept in
 * disposables. Stopping the service runs onDestroy, which halts the scheduler, disposes pending
 * requests and stops location tracking.
 */
package com.gardavio.mypolice.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.gardavio.mypolice.ApiCall;
import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.EmptyBody;
import com.gardavio.mypolice.ApiResponse;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.MainThreadScheduler;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ResponseObserver;
import com.gardavio.mypolice.SubscriptionGroup;
import com.gardavio.mypolice.SubscriptionHandle;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.sos.SosCallDto;
import com.gardavio.mypolice.util.sos.BestLocationListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateLocationService extends Service {
    public long callId;
    public BestLocationListener bestLocationListener;
    public SubscriptionGroup disposables;
    public ScheduledExecutorService scheduler;
    /**
     * Counts scheduler runs whether or not a location was sent; the task stops the service once
     * this reaches 20.
     */
    public int updateCount = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyPersistedLocale(newBase));
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new SubscriptionGroup();
        bestLocationListener = PoliceApplication.getInstance().getSessionManager().getSosLocationManager().getLocationListener();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes 30 s after creation and each later one 30 s after the previous run
        // finishes, so the twentieth run lands about 600 s (ten minutes) in.
        scheduler.scheduleWithFixedDelay(locationTask, 30, 30, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow comes first so no new run starts posting while the requests in disposables
        // are being cleared.
        scheduler.shutdownNow();
        disposables.clear();
        disposables.dispose();
        stopTracking();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Falls back to 0 when the intent has no CALL_ID extra; every later post sends this id.
        callId = intent.getLongExtra("CALL_ID", 0);

        Notification notification = PoliceApplication.getInstance().getSessionManager().getNotificationHelper().buildNotification(null, 0,
                getResources().getString(R.string.update_location_service_updating_location),
                getResources().getString(R.string.update_location_service_updating_location)).a();

        startForeground(1258, notification);

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // tracking ends with it.
        return START_NOT_STICKY;
    }

    public Runnable locationTask = new Runnable() {
        @Override
        public void run() {
            Location location = bestLocationListener.getBestLocation();
            String token = PoliceApplication.getInstance().getSessionManager().getTokenStorage().getToken();

            // Without a token the service stops after this run
            if (token == null || token.equals("")) {
                // Setting 20 here makes the increment below yield 21, so this run is the last one.
                updateCount = 20;
            } else if (location != null) {
                SosCallDto sosCallDto = new SosCallDto(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                postLocation(sosCallDto);
            }

            // Every run counts, e.g. a run with a token but no fix yet still moves the count; on
            // run 20 the service calls stopSelf and stops the session's location listening.
            if (++updateCount >= 20) {
                stopSelf();
                AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
                if (sessionManager != null) {
                    sessionManager.getSosLocationManager().stopListening();
                }
            }
        }
    };

    public final void postLocation(SosCallDto sosCallDto) {
        ApiCall<ApiResponse<EmptyBody>> call = PoliceApplication.getInstance()
                .getSessionManager().getPoliceApi().sendSosLocation(callId, sosCallDto);

        ResponseObserver<ApiResponse<EmptyBody>> observer = new ResponseObserver<ApiResponse<EmptyBody>>() {
            @Override
            public void onNext(ApiResponse<EmptyBody> emptyBodyHttpResponse) {
                // Only 401 and 404 replies end the service, after which onDestroy stops tracking;
                // other codes leave the schedule running.
                if (emptyBodyHttpResponse.code() == 404 || emptyBodyHttpResponse.code() == 401) {
                    stopSelf();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.getMessage();
            }
        };
        // The reply is delivered on the main thread; the observer is kept in disposables so
        // onDestroy can clear and dispose it if the service ends first.
        call.observeOn(MainThreadScheduler.get()).subscribe(observer);
        disposables.add((SubscriptionHandle) observer);
    }

    public final void stopTracking() {
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        // Prefers stopping through the session's location manager; only with no session does it
        // stop the listener captured in onCreate directly.
        if (sessionManager != null) {
            sessionManager.getSosLocationManager().stopListening();
        } else {
            bestLocationListener.stopLocationUpdates();
        }
    }
}

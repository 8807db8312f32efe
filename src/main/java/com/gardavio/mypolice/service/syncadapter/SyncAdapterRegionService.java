/*
 * Runs the app's region sync adapter inside a foreground service and offers a helper to request an
 * immediate sync. The adapter is one static instance: onCreate replaces it under lock while
 * starting the foreground notification, getAdapter creates it lazily if it is still missing, and
 * onBind hands its binder to the sync framework. On each sync, onPerformSync calls syncRegion,
 * which refreshes push registration, updates regions and syncs the region repository, and maps
 * each failure type onto the SyncResult counters.
 */
package com.gardavio.mypolice.service.syncadapter;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.NotificationCompatBase;
import com.gardavio.mypolice.NotificationHelper;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.RegionUpdater;
import com.gardavio.mypolice.RegistrationHelper;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.service.RegistrationIntentService;

import java.io.IOException;

import org.json.JSONException;

public class SyncAdapterRegionService extends Service {
    /**
     * Guards the foreground start and adapter creation in onCreate.
     */
    public static final Object lock = new Object();
    /**
     * Static so one adapter serves every binding within this process.
     */
    public static RegionSyncAdapter adapter;

    public final RegionSyncAdapter getAdapter() {
        // Null only when onCreate failed before assigning it, e.g. when building the notification
        // threw; the adapter is then built here on first bind.
        if (adapter == null)
            adapter = new RegionSyncAdapter(this);

        return adapter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getAdapter().getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            synchronized (lock) {
                NotificationCompatBase.d compatBuilder = new NotificationHelper(this).buildNotification(null, 0,
                        getResources().getString(R.string.update_async_account_service_updating),
                        getResources().getString(R.string.update_async_account_service_updating_text));
                compatBuilder.a((Uri) null);
                // The foreground notification uses id 9874, distinct from the location service's
                // 1258.
                startForeground(9874, compatBuilder.a());

                // Replaces any adapter left from an earlier creation of this service.
                adapter = new RegionSyncAdapter(this);
            }
        } catch (Exception e) {
            // Failures here are only reported, so the service can still bind through getAdapter.
            try {
                CrashReporter.getInstance().report(e);

                getClass().getSimpleName();

            } catch (Exception e2) {
                //do nothing
            }
        }
    }

    public static void requestRegionSync(Account account) {
        Bundle settingsBundle = new Bundle();
        // Manual plus expedited asks the framework to run the sync at once, ahead of queued syncs
        // and regardless of the account's auto-sync setting and backoff.
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(
                account,
                PoliceApplication.getInstance().getString(R.string.account_sync_content_authority_region),
                settingsBundle
        );
    }

    public static class RegionSyncAdapter extends AbstractThreadedSyncAdapter {
        public Context context;

        public RegionSyncAdapter(Context context) {
            // Passing true lets the framework mark the account syncable automatically when its
            // syncable state is unknown.
            super(context, true);
            this.context = context;
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            try {
                syncRegion();
            } catch (IOException e) {
                // Counted failures let the sync framework judge the result and retry;
                // RemoteException and OperationApplicationException are booked as auth errors
                // below.
                syncResult.stats.numIoExceptions++;
            } catch (JSONException e) {
                syncResult.stats.numParseExceptions++;
            } catch (RemoteException | OperationApplicationException e) {
                syncResult.stats.numAuthExceptions++;
            } catch (Exception e) {
                // Any other exception, including the IllegalStateException from syncRegion, is
                // only sent to the crash reporter and leaves the stats untouched.
                try {
                    CrashReporter.getInstance().report(e);

                    this.getClass().getSimpleName();

                } catch (Exception e2) {
                    //do nothing
                }
            }
        }

        public final void syncRegion() throws IOException, JSONException, RemoteException, OperationApplicationException {
            if (PoliceApplication.getInstance() == null) {
                throw new IllegalStateException("PoliceApplication Instance is not created.");
            }

            RegistrationHelper.init(getContext());
            // With no registration token yet, registration starts as a separate service with
            // needSubscribe set; otherwise the existing token subscribes to all topics here.
            if (RegistrationIntentService.getToken() == null) {
                Intent intent = new Intent(context, RegistrationIntentService.class);
                intent.putExtra("needSubscribe", true);
                context.startService(intent);
            } else {
                RegistrationIntentService.subscribeToAllTopics();
            }

            // These run in both branches, without waiting for the registration service started
            // above.
            RegionUpdater.update();

            PoliceApplication.getInstance().getSessionManager().getRegionRepository().sync();
        }
    }
}

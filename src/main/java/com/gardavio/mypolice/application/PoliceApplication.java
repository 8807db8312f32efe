/*
 * Sets up process-wide state when the app starts and publishes it through the static instance
 * field. onCreate builds the session component, the Firebase-backed analytics tracker and the API
 * client, whose key is decoded from the Base64 server key in the session config. It then picks a
 * locale, deletes some cached data files once, and starts the background service unless it is
 * already running. The locale is also applied to the base context before onCreate and again on
 * each configuration change, where a stored auth token decides between the saved locale and the
 * system one.
 */
package com.gardavio.mypolice.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardavio.mypolice.ApiClient;
import com.gardavio.mypolice.AnalyticsTracker;
import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.NativeLoader;
import com.gardavio.mypolice.RegistrationHelper;
import com.gardavio.mypolice.service.ServiceStarter;
import com.gardavio.mypolice.Tracker;
import com.gardavio.mypolice.ApiInitializer;
import com.gardavio.mypolice.ClientFactory;
import com.gardavio.mypolice.activity.PoliceBaseActivity;

import java.io.File;

public class PoliceApplication extends MultiDexApplication {

    /**
     * Application instance
     */
    public static PoliceApplication instance;

    /**
     * Built in onCreate from the decoded server key, a timeout of 13 and the interceptor from
     * ClientFactory; null until then.
     */
    public ApiClient apiClient;

    /**
     * Created in onCreate; onConfigurationChanged and MainFragment read its auth token to decide
     * between logged-in and logged-out behaviour.
     */
    public AppComponent sessionManager;

    public Tracker analyticsTracker;


    static {
        // Runs once when the class is loaded, so the native library is in place before any
        // instance method of the application runs.
        NativeLoader.load(true);
    }


    /**
     * Returns null until onCreate has reached the assignment of instance.
     */
    public static synchronized PoliceApplication getInstance() {
        return instance;
    }

    /**
     * Holds whichever activity last passed itself to setCurrentActivity; null until the first
     * call.
     */
    public PoliceBaseActivity currentActivity = null;


    public void reportError(Throwable throwable) {
        CrashReporter.getInstance().report(throwable);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped before super receives it, so resources resolve with the
        // saved locale from the very first lookup.
        super.attachBaseContext(LocaleHelper.applyPersistedLocale(base));
    }

    public PoliceBaseActivity getCurrentActivity() {
        return this.currentActivity;
    }


    public AppComponent getSessionManager() {
        return sessionManager;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    // Deletes the cached map data files once; a preference flag marks it as done.
    public final void deleteLegacyData() {
        // Any Throwable is swallowed; if it is thrown before the flag is written, the deletion is
        // tried again on the next start.
        try {
            SharedPreferences prefs = this.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            // Only the presence of the key is checked, so any stored value marks the cleanup as
            // done.
            if (prefs.contains("fixed")) {
                return;
            }
            final File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
            final File corruptedSavedClientParameters = new File(getFilesDir(), "SavedClientParameters.data.cs");
            // These two names end in the package name, so each build of the app with a different
            // package removes its own files.
            final File corruptedDataServerControlledParametersManager = new File(getFilesDir(),
                    "DATA_ServerControlledParametersManager.data." + this.getBaseContext().getPackageName());
            final File corruptedDataServerControlledParametersManager_v1 = new File(getFilesDir(),
                    "DATA_ServerControlledParametersManager.data.v1." + this.getBaseContext().getPackageName());
            // The boolean results of delete() are ignored: missing files are fine, and the flag
            // below is written even when a delete fails, so it is not retried.
            corruptedZoomTables.delete();
            corruptedSavedClientParameters.delete();
            corruptedDataServerControlledParametersManager.delete();
            corruptedDataServerControlledParametersManager_v1.delete();
            prefs.edit().putBoolean("fixed", true).apply();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With a token, the saved locale wins over the system change; without one, the app follows
        // the new system language.
        if (sessionManager.getAuthState().getToken() != null) {
            LocaleHelper.applyPersistedLocale(this);
        } else {
            // From API 24 the primary locale comes from the LocaleList; older versions read the
            // deprecated single locale field.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleHelper.setLocale(this, newConfig.getLocales().get(0).getLanguage());
            } else {
                LocaleHelper.setLocale(this, newConfig.locale.getLanguage());
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RegistrationHelper.init(this.getApplicationContext());
        analyticsTracker = new AnalyticsTracker(FirebaseAnalytics.getInstance(this.getApplicationContext()));

        sessionManager = new AppComponent(this);
        // Must follow the AppComponent construction and precede the getInstance() call below,
        // which would otherwise return null.
        instance = this;

        String serverKey = sessionManager.getConfig().getServerKey();

        ApiInitializer.init(getApplicationContext());

        ApiClient.Builder builder = new ApiClient.Builder();
        builder.setKey(Base64.decode(serverKey, Base64.DEFAULT));
        builder.setTimeout(13L);
        builder.setInterceptor(ClientFactory.createInterceptor());

        apiClient = builder.build();

        // A logged-out user gets the system locale at start-up; a logged-in one keeps the saved
        // locale applied in attachBaseContext.
        if (sessionManager.getAuthState().getToken() == null) {
            LocaleHelper.applySystemLocale(getInstance().getApplicationContext());
        }

        deleteLegacyData();

        // Guards against starting a second copy of the service when the process is recreated while
        // it is still running.
        if (ServiceStarter.isServiceRunning(this)) {
            return;
        }
        ServiceStarter.startService(this);

    }

    public void setCurrentActivity(PoliceBaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Tracker getAnalyticsTracker() {
        return analyticsTracker;
    }

}

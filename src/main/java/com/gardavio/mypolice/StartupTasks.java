package com.gardavio.mypolice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * Work done once when the main screen starts fresh.
 */
public final class StartupTasks {

    /**
     * Readies the region polygons (from the bundled default when none are stored yet), makes sure
     * the sync account exists, and fetches the user's settings.
     */
    public static void run() {
        PoliceApplication application = PoliceApplication.getInstance();
        if (PolygonCache.getInstance() == null) {
            PolygonCache.init(application);
        }
        final PolygonCache polygons = PolygonCache.getInstance();
        BackgroundRunner.run("polygonDefaultThread", () -> {
            try {
                if (polygons.loadMap() == null) {
                    polygons.loadDefault();
                }
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        });
        getSyncAccount();
        application.getSessionManager().getProfileRepository().fetchSettings();
    }

    /**
     * The account the region sync adapter runs under. It is added on first use and marked
     * syncable for the region authority.
     */
    public static Account getSyncAccount() {
        PoliceApplication application = PoliceApplication.getInstance();
        Account account = new Account(application.getString(R.string.sync_account_name),
                application.getString(R.string.account_type));
        if (AccountManager.get(application).addAccountExplicitly(account, null, null)) {
            ContentResolver.setIsSyncable(account,
                    application.getString(R.string.account_sync_content_authority_region), 1);
        }
        return account;
    }
}

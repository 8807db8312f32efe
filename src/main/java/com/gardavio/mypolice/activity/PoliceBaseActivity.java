/*
 * Base for the app's activities: it wraps the context with the persisted locale and tracks a
 * paused flag. On each resume it becomes the application's current activity and the
 * permission-result target, and it shows at most one loading dialog. The application field is set
 * in onCreate, which unregisterFromApplication relies on.
 */
package com.gardavio.mypolice.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gardavio.mypolice.LoadingDialogFragment;
import com.gardavio.mypolice.FragmentTransactionBuilder;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.PermissionResultDispatcher;
import com.gardavio.mypolice.application.PoliceApplication;

public abstract class PoliceBaseActivity extends AppCompatActivity {

    /**
     * Starts false, so isActive is true before the first onResume as well as between onResume and
     * onPause.
     */
    public boolean paused = false;
    public LoadingDialogFragment loadingFragment;
    public PoliceApplication application;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applyPersistedLocale(base));
    }

    public final void unregisterFromApplication() {
        // Clears only if still current: a newer activity that set itself current in its onResume
        // before this one's onDestroy keeps its entry.
        if(equals(application.getCurrentActivity())) {
            application.setCurrentActivity((PoliceBaseActivity) null);
        }
    }

    public void hideLoading() {
        if(loadingFragment != null) {
            loadingFragment.dismiss();
            loadingFragment = null;
        }
    }

    public boolean isActive() {
        return !paused;
    }

    public void showLoading() {
        // The field prevents a second dialog; hideLoading resets it to null so the next call
        // builds a fresh one.
        if(loadingFragment == null) {
            loadingFragment = new LoadingDialogFragment();
            if (!loadingFragment.isAdded()) {
                FragmentTransactionBuilder fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(loadingFragment, LoadingDialogFragment.class.getName());
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (PoliceApplication) getApplicationContext();
    }

    @Override
    public void onDestroy() {
        unregisterFromApplication();
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
        // Registers null only when finishing; a merely paused activity stays registered until the
        // next resume re-registers it.
        if (isFinishing()) {
            PermissionResultDispatcher.register(this, null);
        }
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        application.setCurrentActivity(this);
        PermissionResultDispatcher.register(this, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}

/*
 * Shows a splash layout, and two seconds after each resume opens the next screen and closes
 * itself. The target is chosen when the timer fires. The first launch goes to the user guide and
 * clears the first-run flag. Later launches go to MainActivity when a current user exists, or to
 * EnterActivity when none does. Pausing cancels the timer, so leaving early, for example through
 * one of the three logo images that open web pages, stops the redirect, and the next resume starts
 * a fresh two-second wait.
 */
package com.gardavio.mypolice.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends PoliceBaseActivity {

    /**
     * Non-null only between onResume and onPause.
     */
    private Timer timer;

    /**
     * Reading the first-run flag also clears it, so the first call in a fresh install returns
     * UserGuideIntro and every later call returns one of the other two classes.
     */
    public final Class<? extends Activity> getNextActivityClass() {
        Class<? extends Activity> nextActivityClass = MainActivity.class;
        boolean firstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        if (firstRun) {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
            nextActivityClass = UserGuideIntro.class;
        } else {
            if (PoliceApplication.getInstance().getSessionManager().getUserRepository().getCurrentUser() == null) {
                nextActivityClass = EnterActivity.class;
            }
        }
        return nextActivityClass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.ivMVS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMinistrySite();
            }
        });

        findViewById(R.id.ivInfotex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTechPartnerSite();
            }
        });

        findViewById(R.id.ivNoosphera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeveloperSite();
            }
        });
    }

    public void openMinistrySite() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        Uri uriUrl = Uri.parse("https://ministry.example");
        browserIntent.setData(uriUrl);
        startActivity(browserIntent);
    }

    public void openTechPartnerSite() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        Uri uriUrl = Uri.parse("https://stateit.example");
        browserIntent.setData(uriUrl);
        startActivity(browserIntent);
    }

    public void openDeveloperSite() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        Uri uriUrl = Uri.parse("https://appmaker.example");
        browserIntent.setData(uriUrl);
        startActivity(browserIntent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new Timer is created on each resume because a cancelled java.util.Timer cannot
        // schedule further tasks.
        timer = new Timer();
        // The task fires once after 2000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so starting the activity is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashScreenActivity.this, getNextActivityClass()));
                        finish();
                    }
                });
            }
        }, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check lets onPause run safely without a prior resume, and clearing the field
        // marks that no redirect is scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

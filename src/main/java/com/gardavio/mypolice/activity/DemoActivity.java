/*
 * Hosts the demo screen, showing DemoFragment in R.id.content under a toolbar. Both the back key
 * and the toolbar home button start MainActivity and finish this activity instead of popping
 * fragments. Fragments are tagged with their class name, and each show method skips the
 * transaction when a fragment with that tag is already attached.
 */
package com.gardavio.mypolice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.DemoFragment;
import com.gardavio.mypolice.FragmentTransactionBuilder;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class DemoActivity extends PoliceBaseActivity {

    /**
     * Pushes a replacement onto the back stack under the class-name tag, so a pop would restore
     * the earlier content; onBackPressed here leaves the activity instead of popping.
     */
    public void showFragmentWithBackStack(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(name) == null) {
            FragmentTransactionBuilder fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(name);
            fragmentTransaction.replace(R.id.content, fragment, name);
            fragmentTransaction.commit();
        }
    }

    /**
     * Uses the same duplicate-tag check but adds no back-stack entry, so the replaced fragment
     * cannot be restored by popping.
     */
    public void replaceFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(name) == null) {
            FragmentTransactionBuilder fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, fragment, name);
            fragmentTransaction.commit();
        }
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);
        }
    }

    @Override
    public void onBackPressed() {
        openMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules closing, so without a user the layout, toolbar and fragment
        // below are still set up in this call.
        if(PoliceApplication.getInstance().getSessionManager().getUserStore().getUser() == null) {
            finish();
        }
        setContentView(R.layout.activity_demo);
        setupToolbar();
        setTitle(R.string.menu_demo);
        // After recreation the fragment manager restores DemoFragment itself, so a new one is
        // added only on first creation.
        if(savedInstanceState == null) {
            replaceFragment(new DemoFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_demo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            openMainActivity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}

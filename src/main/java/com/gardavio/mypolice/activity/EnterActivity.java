/*
 * Runs the entry flow: it shows EnterFragment, starts RegistrationIntentService when no token
 * exists yet, and asks for CALL_PHONE and READ_PHONE_STATE, killing the process if they are
 * denied. When launched with the action extra start_registration, it opens RegistrationActivity
 * for a result instead. A returned phone number pushes CodeRegistrationConfirmFragment, and a
 * returned action extra shuts the app down.
 */
package com.gardavio.mypolice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.CrashReporter;
import com.gardavio.mypolice.FragmentTransactionBuilder;
import com.gardavio.mypolice.PermissionRequest;
import com.gardavio.mypolice.PermissionResultDispatcher;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.fragment.enter.EnterFragment;
import com.gardavio.mypolice.fragment.phone.CodeRegistrationConfirmFragment;
import com.gardavio.mypolice.service.RegistrationIntentService;

public class EnterActivity extends PoliceBaseActivity {

    /**
     * Holds the last built request so onResume can ask whether to repeat it; stays null until an
     * onStart requests permissions.
     */
    public PermissionRequest permissionHelper;
    /**
     * True only from onCreate until the next onStart resets it; it stops that onStart from
     * requesting permissions while registration opens.
     */
    public boolean registrationRequested = false;
    /**
     * Adds rather than replaces, so the current fragment stays underneath and back pops to it.
     */
    public void showFragmentWithBackStack(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(name) == null) {
            FragmentTransactionBuilder fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(name);
            fragmentTransaction.add(R.id.content, fragment, name);
            fragmentTransaction.commit();
        }
    }


    public void replaceFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(name) == null) {
            FragmentTransactionBuilder fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, fragment, name);
            fragmentTransaction.commit();
        }
    }

    public void requestPhonePermissions() {
        final String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE};
        PermissionRequest.PermissionRequestBuilder phoneRequestBuilder =
                new PermissionRequest.PermissionRequestBuilder();
        phoneRequestBuilder.setActivity(this);
        phoneRequestBuilder.setPermissions(permissions);
        phoneRequestBuilder.setOnDeniedListener(() -> {
            this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        });
        permissionHelper = phoneRequestBuilder.build();
        permissionHelper.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultDispatcher.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);
        if(savedInstanceState == null) {
            replaceFragment(new EnterFragment());
        }
        // Starting the service may throw; the exception is reported and startup continues without
        // the service.
        if(RegistrationIntentService.getToken() == null) {
            Intent intent = new Intent(EnterActivity.this, RegistrationIntentService.class);
            try {
                startService(intent);
            } catch (Exception ex) {
                CrashReporter.getInstance().recordException(ex);
            }
        }
        String action = getIntent().getStringExtra("action");
        // Example: a fresh launch with start_registration sets this to true and opens
        // RegistrationActivity. The following onStart skips the permission request once, and the
        // next onStart, after returning, requests it. On recreation the flag is set again from the
        // extra, but registration is not reopened.
        registrationRequested = (action != null && action.equals("start_registration"));
        if(registrationRequested && savedInstanceState == null) {
            startRegistration();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-asks only when the earlier request reports it should; before any request the helper
        // is null and nothing happens.
        if(permissionHelper != null && permissionHelper.shouldRequestAgain()) {
            requestPhonePermissions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!registrationRequested) {
            requestPhonePermissions();
        }
        registrationRequested = false;
    }

    public void startRegistration() {
        Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 18965 is matched in onActivityResult; other codes go to the superclass.
        startActivityForResult(intent, 18965);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(18965 == requestCode) {
            if(resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the data Intent is read directly, so it must be present. The
                // phone extra wins when both extras are set, and a result with neither extra does
                // nothing.
                if(data.hasExtra("phone")) {
                    String phoneString = data.getStringExtra("phone");
                    showFragmentWithBackStack(CodeRegistrationConfirmFragment.newInstance(phoneString));
                } else if(data.hasExtra("action")) {
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

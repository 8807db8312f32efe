/*
 * Runs a six-slide sign-up flow in which each slide writes its input into one shared
 * RegistrationDto.Builder, and the builder survives recreation through the saved-instance Bundle.
 * handleBeforeSlideChanged allows a move forward only when a phone permission is granted and the
 * current slide's saveData succeeds. On the phone slide it instead builds the DTO and passes it to
 * RegistrationPresenter. The outcome returns through onRegistrationSuccess or
 * showRegistrationError. Phone permissions are requested on every start, and again on resume while
 * a request is still pending.
 */
package com.gardavio.mypolice.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DeviceIdentity;
import com.gardavio.mypolice.DialogUtils;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.PermissionDispatcher;
import com.gardavio.mypolice.PermissionRequest;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.RegistrationPresenter;
import com.gardavio.mypolice.appintro.main.AppIntroViewPager;
import com.gardavio.mypolice.fragment.dialog.TooManyRequestsDialog;
import com.gardavio.mypolice.fragment.dialog.UserBlockDialog;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationEmail;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationLicense;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationPassword;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationPerson;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationPhone;
import com.gardavio.mypolice.fragment.registration.SlideRegistrationUserType;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;
import com.gardavio.mypolice.registration.RegistrationTab;

public class RegistrationActivity extends RegistrationTab<RegistrationPresenter> implements AppIntroViewPager.PageChangeRequestListener {

    /**
     * Assigned in onCreate and handed back by createPresenter; submitRegistration sends the built
     * DTO through it.
     */
    public RegistrationPresenter presenter;
    /**
     * Holds the last DTO built by buildRegistrationDto; it stays null until the first submit.
     */
    public RegistrationDto registrationDto = null;
    /**
     * Collects input from all slides; onCreate restores it and onSaveInstanceState stores it under
     * the "dataBuilder" key, so entries survive recreation.
     */
    public RegistrationDto.Builder dataBuilder;
    /**
     * Set on success and cleared by goToPreviousSlide; while it is true, the phone slide lets the
     * page change go ahead instead of sending again.
     */
    public boolean registrationSent = false;
    /**
     * Keeps the latest request from requestPhonePermissions so onResume can check whether it is
     * still pending.
     */
    public PermissionRequest permissionRequest;

    /**
     * Builds a new DTO from the builder's current state on each call and remembers it in
     * registrationDto.
     */
    public RegistrationDto buildRegistrationDto() {
        registrationDto = dataBuilder.build();
        return registrationDto;
    }

    public RegistrationDto.Builder getDataBuilder() {
        return dataBuilder;
    }

    /**
     * Controls stay disabled until showRegistrationError or goToPreviousSlide turns them back on.
     * Without a connection, nothing is sent and the no-connection dialog opens.
     */
    public void submitRegistration() {
        if (ConnectionHelper.isConnected()) {
            setControlsEnabled(false);
            presenter.register(buildRegistrationDto());
        } else {
            ConnectionHelper.showNoConnectionDialog(getSupportFragmentManager());
        }
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RegistrationPresenter();
        // Restores the builder only when the Bundle actually holds one; otherwise it starts empty
        // with the persisted app language already set.
        if (savedInstanceState != null && savedInstanceState.getParcelable("dataBuilder") != null) {
            dataBuilder = savedInstanceState.getParcelable("dataBuilder");
        } else {
            dataBuilder = new RegistrationDto.Builder();
            dataBuilder.setLanguage(LocaleHelper.getPersistedLanguage(getApplicationContext()));
        }
        // Slide order defines the flow; handleBeforeSlideChanged treats the phone slide, added
        // last, as the submit step.
        addSlide(new SlideRegistrationLicense());
        addSlide(new SlideRegistrationUserType());
        addSlide(new SlideRegistrationPerson());
        addSlide(new SlideRegistrationEmail());
        addSlide(new SlideRegistrationPassword());
        addSlide(new SlideRegistrationPhone());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putParcelable("dataBuilder", dataBuilder);
    }


    public void onRegistrationSuccess(RegistrationDto registrationDto) {
        // Set first, so a further forward request on the phone slide does not submit again.
        registrationSent = true;
        Intent result = new Intent("enter_fragment_get_log_in_info");
        // Limiting the broadcast to this app's package means only receivers inside the app get the
        // email and password extras.
        result.setPackage(getPackageName());
        result.putExtra("log_in_email", registrationDto.getEmail());
        result.putExtra("log_in_password", registrationDto.getPassword());
        sendBroadcast(result);

        Intent data = new Intent();
        data.putExtra("phone", registrationDto.getPhone());
        // The caller receives RESULT_OK with the phone number, and then this screen closes.
        setResult(RESULT_OK, data);
        finish();
    }

    public void showRegistrationError(String errorCode) {
        // Turns the controls back on for every error code, undoing the disable in
        // submitRegistration.
        setControlsEnabled(true);
        // Maps the error in two steps, from string code to number and then from number to
        // feedback; for example "user_blocked" becomes 2 and opens UserBlockDialog, while any
        // unknown code keeps -1 and reaches ConnectionHelper.showError.
        int type = -1;
        switch (errorCode) {
            case "duplicate_email":
                type = 0;
                break;
            case "duplicate_phone":
                type = 1;
                break;
            case "user_blocked":
                type = 2;
                break;
            case "too_many_requests":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                DialogUtils.showMessage(this, getString(R.string.email_already_registered), 1);
                break;
            case 1:
                DialogUtils.showMessage(this, getString(R.string.phone_already_registered), 1);
                break;
            case 2:
                DialogUtils.showDialog(getSupportFragmentManager(), new UserBlockDialog(), RegistrationActivity.this);
                break;
            case 3:
                DialogUtils.showDialog(getSupportFragmentManager(), new TooManyRequestsDialog(), this);
                break;
            default:
                ConnectionHelper.showError();
                break;
        }
    }

    @Override
    public void onSlidesFinished() {
        super.onSlidesFinished();
    }

    @Override
    public boolean handleBeforeSlideChanged() {
        // Stays false unless the slide saved its data and no submission replaced the move, so the
        // pager advances only after a valid save.
        boolean isSlideSubmitted = false;
        // hasPhonePermissions also starts a new permission request when neither permission is
        // granted, so pressing next without permission prompts again and stays on the slide.
        if (hasPhonePermissions() && getSlideRegistration().isVisible()) {
            // A false result from saveData blocks the move and leaves the builder's earlier values
            // in place.
            if (getSlideRegistration().saveData(dataBuilder)) {
                Class<?> submitSlideClass = SlideRegistrationPhone.class;
                Class<?> currentSlideClass = getCurrentSlide().getClass();
                // The phone slide sends the registration instead of moving on
                if (submitSlideClass == currentSlideClass && !registrationSent) {
                    submitRegistration();
                } else {
                    isSlideSubmitted = true;
                }
            }
        }
        // Both the base class and this check must agree; after a submission the result is false,
        // so the pager waits on the phone slide for the presenter's answer.
        return super.handleBeforeSlideChanged() && isSlideSubmitted;
    }

    @Override
    public void goToPreviousSlide() {
        // Clears the submit state so that coming back to the phone slide sends a fresh
        // registration.
        setControlsEnabled(true);
        registrationSent = false;
        super.goToPreviousSlide();
    }

    @Override
    public void onBackPressed() {
        // On the first slide, back leaves the activity; on any other slide it steps back one slide
        // through the reset in goToPreviousSlide.
        if (getCurrentSlideIndex() == 0) {
            super.onBackPressed();
        } else {
            goToPreviousSlide();
        }
    }

    public boolean hasPhonePermissions() {
        // Either permission on its own is enough for this check to pass.
        if (ColorResolver.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ||
                ColorResolver.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPhonePermissions();
        return false;
    }

    public final void requestPhonePermissions() {
        String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setContext(this);
        builder.setPermissions(permissions);
        // The finish callback returns RESULT_OK with action "finish" to the caller and closes this
        // activity.
        builder.setOnFinishListener(() -> {
            Intent data = new Intent();
            data.putExtra("action", "finish");
            setResult(RESULT_OK, data);
            finish();
        });
        // The device-ready callback stores the device identifier in the builder, so later DTOs
        // built from it carry that identifier.
        builder.setOnDeviceReadyListener(() -> {
            String uniqueDeviceId = DeviceIdentity.getDeviceId(getApplicationContext());
            dataBuilder.setDeviceIdentifier(uniqueDeviceId);
        });
        permissionRequest = builder.build();
        permissionRequest.request();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the background runs the permission flow again.
        requestPhonePermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the request only when one already exists and is still pending.
        if (permissionRequest != null && permissionRequest.isPending()) {
            requestPhonePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to PermissionDispatcher rather than being handled here.
        PermissionDispatcher.dispatch(permissions, grantResults);
    }
}

package com.gardavio.mypolice;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.NoGpsSosDialogFragment;
import com.gardavio.mypolice.fragment.dialog.PoliceCallNoticeDialogFragment;
import com.gardavio.mypolice.fragment.dialog.SendSosDialogFragment;
import com.gardavio.mypolice.model.api.police.region.RegionAliasWithId;
import com.gardavio.mypolice.model.api.police.sos.EmergencySosDto;
import com.gardavio.mypolice.model.api.police.sos.SosNumberDto;
import com.gardavio.mypolice.service.UpdateLocationService;
import com.gardavio.mypolice.util.sos.BestLocationListener;
import com.gardavio.mypolice.util.sos.sender.trust.AirplaneHelper;

/**
 * Sends the emergency SOS once the hold on the SOS button is complete (run): it takes the best
 * location fix (in airplane mode only once the mode is off), posts the call, and starts
 * UpdateLocationService with the call's id. A call the server did not take offers an SMS to the
 * number of the server's config, or a phone call.
 */
public class SosController implements Runnable, AirplaneModeListener {
    public static final String SOS_TYPE = "emergency";
    /** How long a call waits for a first fix while location is on; then it goes without one. */
    public static final long FIX_WAIT_MS = 10000;
    public static final long FIX_CHECK_MS = 500;
    public static final String PREFERENCES = "sos";
    public static final String KEY_SMS_NUMBER = "sms_number";

    public final AppComponent component;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TrustInfoProvider trustInfo = new TrustInfoProvider();
    public final Runnable fixCheck = this::checkFix;
    public BestLocationListener locationListener;
    public long searchStart;
    /** From the completed hold until the server's answer; another hold meanwhile starts nothing. */
    public boolean sending;

    public SosController(AppComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        if (sending) {
            return;
        }
        sending = true;
        showLoading(true);
        loadSmsNumber(null);
        locationListener = component.getSosLocationManager().startListening();
        if (!AirplaneHelper.isAirplaneModeOff()) {
            new AirplaneHelper(locationListener.requestBuilder.callback, trustInfo, locationListener)
                    .listenForAirplaneMode(this);
        } else {
            searchStart = SystemClock.uptimeMillis();
            checkFix();
        }
    }

    /**
     * The button was let go. Before the hold is complete nothing has started; after it the call is
     * on its way, and a release does not take it back.
     */
    public void cancel() {
    }

    public final void checkFix() {
        Location location = locationListener.getBestLocation();
        if (location == null && LocationHelper.isLocationEnabled()
                && SystemClock.uptimeMillis() - searchStart < FIX_WAIT_MS) {
            handler.postDelayed(fixCheck, FIX_CHECK_MS);
        } else {
            send(location);
        }
    }

    @Override
    public void onAirplaneModeResult(Location location, LocationCallback trustSource, TrustInfoProvider trustInfo) {
        // Comes from the receiver or from the timeout's thread.
        handler.post(() -> send(location));
    }

    public final void send(final Location location) {
        EmergencySosDto sos = new EmergencySosDto(SOS_TYPE, trustInfo.getProvider(location), location);
        component.getPoliceApi().createEmergencySos(sos)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResponseObserver<ApiResponse<RegionAliasWithId>>() {
                    @Override
                    public void onResult(ApiResponse<RegionAliasWithId> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            onSent(response.body().getId(), location);
                        } else {
                            onFailed(location);
                        }
                    }

                    @Override
                    public void failure(Throwable error) {
                        onFailed(location);
                    }
                });
    }

    /**
     * The call is taken: the location goes on to the call's track. Without a fix the user is asked
     * to turn location on.
     */
    public final void onSent(long callId, Location location) {
        sending = false;
        showLoading(false);
        Context context = component.context;
        context.startService(new Intent(context, UpdateLocationService.class).putExtra("CALL_ID", callId));
        showDialog(location != null ? new PoliceCallNoticeDialogFragment() : new NoGpsSosDialogFragment());
    }

    public final void onFailed(final Location location) {
        sending = false;
        showLoading(false);
        component.getSosLocationManager().stopListening();
        SendSosDialogFragment dialog = new SendSosDialogFragment();
        dialog.setListener(new SendSosDialogFragment.SosActionListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onCall() {
                callPolice();
            }

            @Override
            public void onSendSms() {
                sendSms(location, true);
            }
        });
        showDialog(dialog);
    }

    /**
     * Keeps the SMS number of the server's config, so it is there when the internet is not.
     */
    public void loadSmsNumber(final Runnable then) {
        component.getPoliceApi().getSosNumbers()
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResponseObserver<SosNumberDto>() {
                    @Override
                    public void onResult(SosNumberDto numbers) {
                        if (numbers.getSmsNumber() != null) {
                            preferences().edit().putString(KEY_SMS_NUMBER, numbers.getSmsNumber()).apply();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (then != null) {
                            then.run();
                        }
                    }

                    @Override
                    public void failure(Throwable error) {
                        if (then != null) {
                            then.run();
                        }
                    }
                });
    }

    /**
     * Opens the SMS app with the SOS text and the location. When no number is kept yet, it is
     * loaded first (once).
     */
    public final void sendSms(final Location location, boolean load) {
        PoliceBaseActivity activity = PoliceApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        String number = preferences().getString(KEY_SMS_NUMBER, null);
        if (number == null) {
            if (load) {
                loadSmsNumber(() -> sendSms(location, false));
            } else {
                DialogHelper.showToast(activity, R.string.error_no_internet_connection_title, Toast.LENGTH_LONG);
            }
            return;
        }
        String text = activity.getString(R.string.sos_sms_text);
        if (location != null) {
            text += " " + LocationFinder.locationText(activity, location);
        }
        startActivity(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number))
                .putExtra("sms_body", text));
    }

    /**
     * Calls the police number; without the call permission the dialler opens with it.
     */
    public final void callPolice() {
        PoliceBaseActivity activity = PoliceApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        boolean allowed = ColorResolver.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Uri number = Uri.parse("tel:" + activity.getString(R.string.police_phone_number));
        startActivity(activity, new Intent(allowed ? Intent.ACTION_CALL : Intent.ACTION_DIAL, number));
    }

    public static void startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogHelper.showToast(activity, R.string.alert_no_app_for_action, Toast.LENGTH_LONG);
        }
    }

    public final SharedPreferences preferences() {
        return component.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public final void showLoading(boolean show) {
        PoliceBaseActivity activity = PoliceApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            if (show) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
        }
    }

    public final void showDialog(Fragment dialog) {
        PoliceBaseActivity activity = PoliceApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            DialogHelper.showDialog(activity.getSupportFragmentManager(), dialog, activity);
        }
    }
}

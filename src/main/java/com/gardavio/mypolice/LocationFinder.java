/*
 * Sends the current location to the trusted person. findMe checks the profile and shows either the
 * send dialog or the dialog asking for the friend's data. requestLocation starts updates and also
 * feeds in a stored last known fix. The first fix that reaches onLocationReceived while a request
 * is open stops updates, opens the SMS app with the map text, and notifies the listener.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;

import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.AskFriendDataDialogFragment;
import com.gardavio.mypolice.fragment.dialog.SendLocationDialogFragment;
import com.gardavio.mypolice.model.profile.UserFriend;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.util.Locale;

/**
 * "Send my location": finds the current location and hands it to the SMS app, addressed to the
 * trusted person of the profile.
 */
public class LocationFinder extends LocationTracker {
    public final PoliceBaseActivity activity;
    public LocationSendListener listener;
    /**
     * True from requestLocation until the first fix or a cancel; while false, onLocationReceived
     * drops fixes, so each request opens at most one SMS intent.
     */
    public boolean requested;

    public LocationFinder(PoliceBaseActivity activity) {
        super(1000, 1000, 0, LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.activity = activity;
    }

    /**
     * Asks for the trusted person's phone first when the profile has none.
     */
    public static void findMe(PoliceBaseActivity activity) {
        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getProfile();
        // Without a stored profile neither dialog is shown.
        if (profile == null) {
            return;
        }
        UserFriend friend = profile.getFriend();
        if (friend != null && !TextUtils.isEmpty(friend.getPhone())) {
            SendLocationDialogFragment dialog = new SendLocationDialogFragment();
            dialog.setActivity(activity);
            DialogHelper.showDialog(activity.getSupportFragmentManager(), dialog, activity);
        } else {
            DialogHelper.showDialog(activity.getSupportFragmentManager(), new AskFriendDataDialogFragment(), activity);
        }
    }

    /**
     * The location as a map link, e.g. "My location: https://...?q=50.450100,30.523400".
     */
    public static String locationText(Context context, Location location) {
        // Locale.US keeps a dot as the decimal separator on any device locale, so latitude 50.4501
        // becomes "50.450100".
        return context.getString(R.string.location_sms_text,
                String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude()));
    }

    public void setListener(LocationSendListener listener) {
        this.listener = listener;
    }

    /**
     * The first fix is sent; a recent last known one serves at once.
     */
    public void requestLocation() {
        // Set before the stored fix is passed in below, since onLocationReceived ignores fixes
        // while this is false.
        requested = true;
        startLocationUpdates();
        Location last = SosLocationManager.lastKnownLocation();
        if (last != null) {
            // Goes through the same path as a fresh fix, which cancels updates, so later fixes for
            // this request are ignored.
            onLocationReceived(last);
        }
    }

    public void cancelLocationRequest() {
        requested = false;
        stopLocationUpdates();
    }

    @Override
    public void onLocationReceived(Location location) {
        if (!requested) {
            return;
        }
        // Cancelling first clears requested, so any fix arriving after this one is dropped.
        cancelLocationRequest();
        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getProfile();
        // The profile is checked again at fix time; without a phone no SMS app is opened, but the
        // listener below is still told.
        if (profile != null && profile.getFriend() != null && !TextUtils.isEmpty(profile.getFriend().getPhone())) {
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + profile.getFriend().getPhone()))
                    .putExtra("sms_body", locationText(activity, location));
            SosController.startActivity(activity, sms);
        }
        // Runs whether or not the SMS intent was started.
        if (listener != null) {
            listener.onSendFinished();
        }
    }
}

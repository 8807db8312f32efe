/*
 * Shows a dialog naming the user's friend and, when asked, sends the device location through a
 * LocationFinder. setActivity must be called before onCreateDialog, which creates the timer and,
 * if none exists yet, a finder built on that activity with this fragment as its listener.
 * sendLocation either asks the finder for a location or, when GPS is off, shows a warning and
 * starts a ten-second timer. The finder's onSendFinished callback closes the dialog, and onDestroy
 * cancels any pending request, detaches the listener and stops the timer.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.LocationHelper;
import com.gardavio.mypolice.LocationSendListener;
import com.gardavio.mypolice.LocationFinder;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.util.Timer;
import java.util.TimerTask;

public class SendLocationDialogFragment extends LayoutDialogFragment implements LocationSendListener {
    public TextView friendName;
    public PoliceBaseActivity activity;
    public Timer timer;
    /**
     * Created only when null, so a dialog rebuilt on the same fragment reuses the existing finder
     * and its listener.
     */
    public LocationFinder locationSender;
    /**
     * Set by sendLocation even on the GPS-off path; onDestroy uses it to decide whether to cancel
     * a request.
     */
    public boolean locationRequested;

    public SendLocationDialogFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_location;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        timer = new Timer();
        if (locationSender == null) {
            locationSender = new LocationFinder(activity);
            locationSender.setListener(this);
        }

        // Requires a loaded profile with a friend, and friendName must already be bound when this
        // runs.
        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getUserProfileManager().getProfile();
        this.friendName.setText(profile.getFriend().getName());

        return dialog;
    }

    @Override
    public void onSendFinished() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Cancels only if sendLocation was called at least once during this fragment's life.
        if (locationRequested) {
            locationSender.cancelLocationRequest();
        }
        // Clearing the listener breaks the finder's link back to this fragment.
        locationSender.setListener(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void sendLocation() {
        locationRequested = true;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGpsEnabled) {
            LocationHelper.showGpsWarning(getContext());
            // The earlier timer is cancelled before it is replaced, so repeated taps with GPS off
            // leave only one pending task.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // After 10000 ms CancelTimerTask cancels this timer, and no other task is scheduled on
            // it.
            timer.schedule(new CancelTimerTask(), 10000L);
        } else {
            locationSender.requestLocation();
        }
    }

    public void setActivity(PoliceBaseActivity activityIn) {
        activity = activityIn;
    }

    // Stops the timer once the GPS warning delay has passed.
    public class CancelTimerTask extends TimerTask {
        public CancelTimerTask() {
        }

        @Override
        public void run() {
            timer.cancel();
        }
    }
}

/*
 * Lets the user rate police work with a star rating, a badge number and a comment, then sends the
 * rating through RatingPresenter together with the device's best known location. Location updates
 * run only while the fragment is resumed and visible: onResume and onVisibilityChanged start them,
 * while onPause and hiding the screen stop them. The fields are validated when they lose focus and
 * again on send. showSuccessDialog shows the confirmation and resets the form, and
 * setRatingButtonEnabled can turn back on the send button that onClickSend disables.
 */
package com.gardavio.mypolice.fragment.workevaluation;

import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.BaseMapFragment;
import com.gardavio.mypolice.MostAccurateLocationListener;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.LocationHelper;
import com.gardavio.mypolice.RegionTracker;
import com.gardavio.mypolice.RatingPresenter;
import com.gardavio.mypolice.fragment.dialog.InformationDialog;
import com.gardavio.mypolice.model.api.police.rating.RatingDto;
import com.gardavio.mypolice.model.api.police.sos.SosCallDto;

public class RatingFragment extends BaseMapFragment<RatingPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_evaluation_rating;
    }

    public MostAccurateLocationListener locationHelper;
    public RatingPresenter ratingPresenter;
    public RatingBar ratingBar;
    public EditText commentEditText;
    public EditText badgeNumberEditText;
    public Button ratingButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is created only when absent, so an existing one survives a repeated
        // onCreate, while the presenter is always replaced.
        if (locationHelper == null) {
            locationHelper = new MostAccurateLocationListener();
        }
        ratingPresenter = new RatingPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationHelper.stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking and location updates both require the fragment to be visible; otherwise
        // onVisibilityChanged starts them once it becomes visible.
        if (isFragmentVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RatingScreen", getActivity());
        }
        if (isFragmentVisible()) {
            locationHelper.startLocationUpdates();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Seven characters is the badge maximum that validateBadgeNumber also passes as its upper
        // bound and that onClickSend pads to.
        badgeNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});


        // Snaps user input to whole stars with a minimum of one, so a touch at 0.5 becomes 1 and
        // one at 2.5 becomes 3. The corrected value is set through setRating, which reports
        // fromUser as false, so the listener does not adjust it again.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                if (rating < 1) {
                    ratingBar.setRating(1);
                } else {
                    float roundedRating = Math.round(rating);
                    ratingBar.setRating(roundedRating);
                }
            }
        });

        // Validating on focus loss shows the error as soon as the user leaves the field.
        commentEditText.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                validateComment();
            }
        });

        badgeNumberEditText.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                validateBadgeNumber();
            }
        });

    }

    public void onClickSend() {
        // Rating, comment and location are read before validation, but nothing is sent if
        // validation fails.
        int rating = Math.round(ratingBar.getRating());
        String comment = commentEditText.getText().toString();
        Location currentLocation = locationHelper.getBestLocation();

        if (!validateForm()) {
            return;
        }
        // Without a location no request is made and the GPS warning is shown instead; without a
        // connection the no-connection dialog is shown.
        if (currentLocation != null) {
            if (ConnectionHelper.isConnected()) {
                // Disabled before sending, so repeated taps do not send again until
                // setRatingButtonEnabled turns the button back on.
                ratingButton.setEnabled(false);
                String badgeNumber = badgeNumberEditText.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                // Left-pads the badge with zeros to seven characters, so "1234" gives three loop
                // passes and becomes "0001234". The length filter keeps the input at seven
                // characters or fewer, so the pad count is never negative.
                int need = 7;
                for (int i = 0; i<need- badgeNumber.length(); i++) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(badgeNumber);
                // The SosCallDto carries the latitude, longitude and accuracy of the best
                // location.
                RatingDto ratingDto = new RatingDto(stringBuilder.toString(), rating, comment, new SosCallDto(currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAccuracy()));
                ratingPresenter.sendRating(ratingDto);
            } else {
                ConnectionHelper.showNoConnectionDialog(getActivity().getSupportFragmentManager());
            }
        } else {
            DialogHelper.showMessage(getActivity(), R.string.gps_disabled_warning, 1);
        }
    }

    public final boolean validateForm() {
        // Both checks always run so that each invalid field shows its error, and if both fail the
        // comment field ends up focused because it is asked last.
        boolean valid = true;
        if (!validateBadgeNumber()) {
            valid = false;
            badgeNumberEditText.requestFocus();
        }
        if (!validateComment()) {
            valid = false;
            commentEditText.requestFocus();
        }
        return valid;
    }

    public final boolean validateBadgeNumber() {
        String errorMessage;
        boolean valid = true;
        if (!InputValidators.isDigitsWithLength(badgeNumberEditText.getText().toString(), 4, 7)) {
            errorMessage = getString(R.string.badge_number_length_warning);
            showFieldError(badgeNumberEditText, errorMessage);
            valid = false;
        }
        return valid;
    }

    public final boolean validateComment() {
        String errorMessage;
        boolean valid = true;
        // A comment made only of whitespace counts as empty.
        if (commentEditText.getText().toString().trim().isEmpty()) {
            errorMessage = getString(R.string.empty_field_error);
            showFieldError(commentEditText, errorMessage);
            valid = false;
        }
        return valid;
    }

    public final void showFieldError(EditText editText, String errorMessage) {
        editText.setFocusable(true);
        editText.setError(errorMessage);
    }

    @Override
    public void updateTitle() {
        getActivity().setTitle(R.string.menu_assessment);
    }

    public void openLocationOnMap() {
        // Both coordinates come from the best location at call time and are passed to
        // RegionTracker.detectRegion as one LatLng.
        double current_longitude = locationHelper.getBestLocation().getLongitude();
        double current_latitude = locationHelper.getBestLocation().getLatitude();
        LatLng assessment_location = new LatLng(current_latitude, current_longitude);
        RegionTracker.detectRegion(assessment_location, false);
    }

    public void showSuccessDialog() {
        InformationDialog dialog = InformationDialog.newInstance(getString(R.string.success_rating_sended_title));
        DialogHelper.showDialog(getFragmentManager(), dialog, getActivity());
        commentEditText.setText("");
        badgeNumberEditText.setText("");
        // Resets the stars to four as the form's starting value after a send.
        ratingBar.setRating(4);
    }

    public void setRatingButtonEnabled(boolean enabled) {
        ratingButton.setEnabled(enabled);
    }

    @Override
    public RatingPresenter getPresenter() {
        return ratingPresenter;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RatingScreen", getActivity());
            if (!LocationHelper.isLocationEnabled()) {
                LocationHelper.showGpsWarning(getContext());
            }
            locationHelper.startLocationUpdates();
        } else {
            // Hiding the screen removes any badge error left on it, while a comment error is kept.
            clearBadgeError();
            locationHelper.stopLocationUpdates();
        }
    }

    public final void clearBadgeError() {
        badgeNumberEditText.setError(null);
    }

}

/*
 * Dialog that asks whether to route to a destination inside this app or in Google Maps, then
 * reports the answer to its target fragment. newInstance stores the destination coordinates in the
 * arguments. The radio group and the two labels keep selectedApplication in step with each other.
 * chooseApp or cancelChoosingApp then calls the target's onActivityResult with request code
 * MapsFragment.TARGET_CHOOSE_APP_DIALOG and dismisses the dialog.
 */
package com.gardavio.mypolice.fragment.maps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

/**
 * The type Choose app dialog.
 */
public class ChooseAppDialog extends LayoutDialogFragment {

    public TextView textViewMyPolice;

    public TextView textViewGoogleMaps;

    public RadioGroup radioGroup;

    /**
     * Holds 0 for the in-app route and 1 for Google Maps; MapsFragment.handleChooseAppResult
     * switches on these same values.
     */
    public int selectedApplication;

    /**
     * New instance choose app dialog.
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     * @return the choose app dialog
     */
    public static ChooseAppDialog newInstance(double latitude, double longitude) {
        ChooseAppDialog fragment = new ChooseAppDialog();

        Bundle args = new Bundle();
        args.putDouble("destination_latitude", latitude);
        args.putDouble("destination_longitude", longitude);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_application;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The three view fields are used here without null checks, so they must already be bound
        // when super.onCreateDialog returns.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton_myPolice:
                    selectedApplication = 0;
                    break;
                case R.id.radioButton_googleMaps:
                    selectedApplication = 1;
                    break;
                default:
                    break;
            }
        });

        // Tapping a label checks its radio button and also sets the value directly.
        textViewMyPolice.setOnClickListener(v -> {
            radioGroup.check(R.id.radioButton_myPolice);
            selectedApplication = 0;
        });

        textViewGoogleMaps.setOnClickListener(v -> {
            radioGroup.check(R.id.radioButton_googleMaps);
            selectedApplication = 1;
        });

        // Each newly created dialog defaults to the in-app option. The explicit assignment keeps
        // the value correct even when check fires no callback, which happens if that button was
        // already checked.
        radioGroup.check(R.id.radioButton_myPolice);
        selectedApplication = 0;

        return dialog;
    }

    /**
     * Cancel choosing app.
     */
    public void cancelChoosingApp() {
        if (getTargetFragment() != null) {
            // Cancelling passes null data, so the target has to test the result code before
            // reading any extras.
            getTargetFragment().onActivityResult(MapsFragment.TARGET_CHOOSE_APP_DIALOG, Activity.RESULT_CANCELED,
                    null);
        }

        dismiss();
    }

    /**
     * Choose app.
     */
    public void chooseApp() {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_application", selectedApplication);
            // getArguments is read without a null check, so the dialog must be built through
            // newInstance, which also supplies these two keys.
            intent.putExtra("destination_latitude", getArguments().getDouble("destination_latitude"));
            intent.putExtra("destination_longitude", getArguments().getDouble("destination_longitude"));
            getTargetFragment().onActivityResult(MapsFragment.TARGET_CHOOSE_APP_DIALOG, Activity.RESULT_OK, intent);
        }

        dismiss();
    }
}

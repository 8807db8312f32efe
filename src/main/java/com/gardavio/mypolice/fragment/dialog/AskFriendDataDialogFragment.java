/*
 * Dialog that collects a friend's phone number, typed or picked from contacts, and hands it to
 * AskFriendDataPresenter. openContacts asks for READ_CONTACTS through PermissionRequest and, once
 * the device is ready, starts a phone pick with request code 1. onActivityResult routes that
 * result to handleContactResult, which fills the field and the presenter's friend name. setFriend,
 * bound to the OK button, validates the field and then calls submitProfile. The presenter is
 * created in onCreate and returned by getPresenter.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gardavio.mypolice.AskFriendDataPresenter;
import com.gardavio.mypolice.ContactParser;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.GenericDialogFragment;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PermissionRequest;
import com.gardavio.mypolice.PhoneNumberFilter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.MainActivity;

public class AskFriendDataDialogFragment extends GenericDialogFragment<AskFriendDataPresenter> {
    /**
     * Created in onCreate and null before then.
     */
    public AskFriendDataPresenter presenter;

    public EditText editPhoneNumber;
    public Button buttonOk;

    /**
     * Parses the picked contact with the activity's content resolver and does nothing without an
     * activity. A null parse result means no usable contact, so a long toast is shown instead.
     */
    public final void handleContactResult(Intent data) {
        if (getActivity() != null) {
            ContactParser.ContactResult contactResult = new ContactParser()
                    .parse(data, getActivity().getContentResolver());
            if (contactResult != null) {
                // setText runs the field's input filters, so a picked number is filtered and cut
                // to 20 characters just like typed input.
                setPhoneNumber(contactResult.getPhoneNumber());
                getPresenter().setFriendName(contactResult.getName());
            } else {
                DialogHelper.showToast(getActivity(), R.string.friend_selection_error,
                        Toast.LENGTH_LONG);
            }
        }
    }

    public void setOkEnabled(boolean enabled) {
        buttonOk.setEnabled(enabled);
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Checks run in order and stop at the first failure: empty text gives the empty-field error,
     * otherwise text rejected by isPhoneCharsInvalid gives the phone error.
     */
    public final boolean validateInput() {
        if (editPhoneNumber.getText().toString().length() == 0) {
            showFieldError(editPhoneNumber, getString(R.string.empty_field_error));
            return false;
        }

        if (InputValidators.isPhoneCharsInvalid(editPhoneNumber.getText().toString())) {
            showFieldError(editPhoneNumber, getString(R.string.wrong_phone_number));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the request in openContacts; picks that do not return RESULT_OK are
        // ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    handleContactResult(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AskFriendDataPresenter();
    }

    public void openContacts() {
        String[] requiredPermissions = {Manifest.permission.READ_CONTACTS};

        final Intent contactsIntent = new Intent(Intent.ACTION_PICK);
        contactsIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Assumes the host is a MainActivity; any other host throws ClassCastException here.
        MainActivity activity = ((MainActivity) getActivity());
        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setActivity(activity);
        builder.setPermissions(requiredPermissions);
        // Runs once the permission request reports the device ready; the pick result comes back to
        // this fragment's onActivityResult.
        builder.setOnDeviceReadyListener(() -> {
            try {
                startActivityForResult(contactsIntent, 1);
            } catch (ActivityNotFoundException e) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.alert_no_app_for_action)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                }
            }
        });
        PermissionRequest request = builder.build();
        request.request();
    }

    public void setFriend() {
        if (validateInput()) {
            getPresenter().submitProfile(editPhoneNumber.getText().toString());
        }
    }

    @Override
    public AskFriendDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // editPhoneNumber must already be bound when super.onCreateDialog returns;
        // PhoneNumberFilter runs first, then text longer than 20 characters is cut.
        editPhoneNumber.setFilters(new InputFilter[]{new PhoneNumberFilter(), new InputFilter.LengthFilter(20)});
        return dialog;
    }

    public final void showFieldError(EditText field, String message) {
        field.setFocusable(true);
        field.setError(message);
    }

    public final void setPhoneNumber(String phoneNumber) {
        editPhoneNumber.setText(phoneNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ask_friend_phone;
    }

}

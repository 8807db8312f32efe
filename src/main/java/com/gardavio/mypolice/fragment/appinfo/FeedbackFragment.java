/*
 * Lets the user type feedback of up to 1000 characters and sends it through the presenter. The
 * field must not be blank after trimming; this is checked when it loses focus and again on send.
 * Sending happens only when connected, otherwise a connection dialog is shown, and the send button
 * stops taking clicks until setSendButtonEnabled(true) is called. The views are assigned by
 * FeedbackFragment_ViewBinding, which also routes focus, text and click events to the handlers
 * here. Three logo images open web pages, and resuming or re-selecting the screen while offline
 * starts a connection attempt.
 */
package com.gardavio.mypolice.fragment.appinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.FeedbackPresenter;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.Tracker;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.InformationDialog;

public class FeedbackFragment extends BaseMvpFragment<FeedbackPresenter> {

    public FeedbackPresenter presenter;
    public AppCompatEditText inputTextFeedback;
    public TextInputLayout textFeedbackLayout;
    public Button btnSend;

    public ImageView ibMVS;

    public ImageView ivInfotex;

    public ImageView ivNoosphera;

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.fragment_feedback_title_screen);
    }

    /**
     * On gaining focus, the counter appears only when no error is shown, so it never sits beside
     * the error; on losing focus, the field is validated and the counter is hidden.
     */
    public void changeTextFocus(boolean focus) {
        if (focus) {
            if (textFeedbackLayout.getError() == null)
                textFeedbackLayout.setCounterEnabled(true);
        }else {
            validateField(inputTextFeedback);
            textFeedbackLayout.setCounterEnabled(false);
        }
    }

    /**
     * Runs on every text change and clears any error, so the user's next keystroke removes the
     * empty-field message.
     */
    public void changeTextTextFeedback() {
        InputValidators.showError(textFeedbackLayout, null);
        textFeedbackLayout.setCounterEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result code is dropped without reaching
        // super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1452 -> getActivity().onBackPressed();
                default -> super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FeedbackPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The length filter caps typed and pasted text at 1000 characters, and the counter maximum
        // matches it.
        inputTextFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        textFeedbackLayout.setCounterMaxLength(1000);

        return view;
    }


    public void sendFeedback() {
        if (validateInput()) {
            if (ConnectionHelper.isConnected()) {
                // Blocking clicks stops repeated sends while a request is in flight.
                btnSend.setClickable(false);
                // validateInput has already written the trimmed text back, so the string sent has
                // no leading or trailing whitespace.
                String data = inputTextFeedback.getText().toString();
                presenter.sendFeedback(data);
            } else {
                ConnectionHelper.showConnectDialog(getActivity().getSupportFragmentManager());
            }
        }
    }

    public void setSendButtonEnabled(boolean enabled) {
        btnSend.setClickable(enabled);
    }

    public void onInfotexClick() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://agency.example"));
        startActivity(browserIntent);
    }

    public void onMVSClick() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ministry.example"));
        startActivity(browserIntent);
    }

    public void onNooSpheraClick() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example"));
        startActivity(browserIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isParentEnabled()) {
            Tracker tracker = PoliceApplication.getInstance().getAnalyticsTracker();
            tracker.setCurrentScreen("FeedbackScreen", getActivity());
        }
        // Starts a connection attempt only when the screen is visible to the user and offline.
        if (isParentEnabled() && !ConnectionHelper.isConnected()) {
            ConnectionHelper.connect();
        }
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (isParentEnabled()) {
            Tracker tracker = PoliceApplication.getInstance().getAnalyticsTracker();
            tracker.setCurrentScreen("FeedbackScreen", getActivity());
        }
        // Connection is attempted only on selection, while the screen view is logged whenever the
        // parent is enabled.
        if (selected && !ConnectionHelper.isConnected()) {
            ConnectionHelper.connect();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }


    @Override
    public FeedbackPresenter getPresenter() {
        return presenter;
    }

    public final boolean validateField(AppCompatEditText field) {
        // Expects the field's grandparent to be a TextInputLayout, as for an EditText placed
        // directly in one; other nesting throws ClassCastException.
        TextInputLayout parent = (TextInputLayout) field.getParent().getParent();
        String data = field.getText().toString().trim();
        // Writing the trimmed text back fires the text watcher, which clears the error; the error
        // is set only after this line, so it stays visible.
        field.setText(data);
        // Example: "   " trims to "", so the empty-field error is shown and false is returned; "
        // hi " becomes "hi" and passes.
        if (data.trim().isEmpty()) {
            InputValidators.showError(parent, getString(R.string.empty_field_error));
            parent.setCounterEnabled(false);
            return false;
        }
        return true;
    }

    public final boolean validateInput() {
        if (!validateField(inputTextFeedback)) {
            return false;
        }
        return true;
    }


    public void showSuccessDialog() {
        Fragment fragmentDialog = InformationDialog.
                newInstance(getString(R.string.dialog_feedback_succes_send));
        // The dialog gets this fragment as its target, with request code 0.
        fragmentDialog.setTargetFragment(this, 0);
        DialogHelper.showDialog(getFragmentManager(), fragmentDialog, getActivity());
    }

}

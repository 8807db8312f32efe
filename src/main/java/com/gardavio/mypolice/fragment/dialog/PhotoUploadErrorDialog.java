/*
 * Shows an upload error that names a photo by number and returns the user's choice to the target
 * fragment. newInstance stores an index under "index_of_not_uploaded_uri", and onCreateDialog
 * shows it one-based in the error_photo_upload title. Both buttons go through finishWithResult.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class PhotoUploadErrorDialog extends LayoutDialogFragment{

    public TextView textViewTitle;

    public static PhotoUploadErrorDialog newInstance(int index) {
        Bundle data = new Bundle();
        data.putInt("index_of_not_uploaded_uri", index);

        PhotoUploadErrorDialog dialog = new PhotoUploadErrorDialog();
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // One-based display: an absent index shows 1, and newInstance(2) shows 3 because the
        // stored value is incremented before formatting.
        int index = 1;

        if (getArguments() != null && getArguments().containsKey("index_of_not_uploaded_uri")) {
            index = getArguments().getInt("index_of_not_uploaded_uri", 0) + 1;
        }

        String title = getString(R.string.error_photo_upload, String.valueOf(index));
        textViewTitle.setText(title);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_upload_error;
    }

    /**
     * RESULT_CANCELED, which is 0, versus the 1 sent by logOut is the only thing the target sees
     * to tell the buttons apart.
     */
    public void cancel() {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    public void logOut() {
        finishWithResult(1);
    }

    /**
     * Dismisses before notifying. The request code comes from the target setup, and resultCode is
     * fixed at RESULT_OK.
     */
    public final void finishWithResult(int result) {
        dismiss();
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra("photo_upload_error_result", result);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        }
    }
}

/*
 * Summarises a photo upload and returns the user's choice to the target fragment. newInstance
 * stores a list size, and onCreateDialog uses it to choose between a partial-upload title and a
 * not-uploaded title. Both buttons end in finishWithResult, which dismisses the dialog and sends
 * the choice as an Intent extra.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class PhotoUploadDialog extends LayoutDialogFragment {

    public TextView textViewTitle;

    public static PhotoUploadDialog newInstance(int size) {
        Bundle data = new Bundle();
        data.putInt("argument_photo_list_size", size);

        PhotoUploadDialog dialog = new PhotoUploadDialog();
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Defaults to 0 when the size is absent, which selects photos_not_upload. For example,
        // newInstance(3) gives photos_partial_upload formatted with 3.
        int size = 0;

        if (getArguments() != null && getArguments().containsKey("argument_photo_list_size")) {
            size = getArguments().getInt("argument_photo_list_size");
        }

        String title = size != 0 ? getString(R.string.photos_partial_upload, size) : getString(R.string.photos_not_upload);
        textViewTitle.setText(title);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_upload;
    }

    /**
     * Sends RESULT_CANCELED, which is 0, as the extra value. logOut below sends 1, so the target
     * tells the two buttons apart by the extra.
     */
    public void cancel() {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    public void logOut() {
        finishWithResult(1);
    }

    /**
     * resultCode is always RESULT_OK; the choice lives only in the "photo_upload_result" extra,
     * and nothing is sent without a target fragment.
     */
    public final void finishWithResult(int result) {
        dismiss();
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra("photo_upload_result", result);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        }
    }
}

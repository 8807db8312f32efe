package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.content.Intent;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

/**
 * Tells that the photo's type is not accepted. Closing it reports RESULT_OK with the target's
 * request code, so the target can drop the photo.
 */
public class PhotoTypeErrorDialog extends LayoutDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_type_error;
    }

    public void cancel() {
        dismiss();
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
        }
    }
}

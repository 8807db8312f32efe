/*
 * Asks whether to save the profile and reports the answer to the target fragment as a
 * SAVE_PROFILE_STATUS extra. The two buttons give 1 or 0, and cancelling the dialog gives 2.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class SaveProfileDialogFragment extends LayoutDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_save_profile;
    }

    public void saveProfile() {
        finishWithResult(1);// Accept saving profile
    }

    public void resetSavingProfile() {
        finishWithResult(0); // Reject saving profile
    }


    /**
     * Covers closing without pressing a button, so the target also hears about exits that make no
     * choice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        finishWithResult(2); // Dialog cancelled without a choice
    }

    /**
     * resultCode is always RESULT_OK; only the extra carries the choice, and nothing is sent
     * without a target fragment.
     */
    public final void finishWithResult(int result) {
        dismiss();
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra("SAVE_PROFILE_STATUS", result);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        }
    }
}

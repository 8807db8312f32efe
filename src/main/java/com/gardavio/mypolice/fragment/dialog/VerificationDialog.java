/*
 * Offers a choice between closing and going on to phone registration confirmation. The OK path
 * pushes a new PhoneRegistrationConfirmFragment onto the host's back stack and then closes this
 * dialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.fragment.phone.PhoneRegistrationConfirmFragment;

public class VerificationDialog extends LayoutDialogFragment {
    public VerificationDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_verification;
    }

    public void closeDialog() {
        dismiss();
    }

    public void showVerificationFragment() {
        // The host is cast to EnterActivity next, so this dialog can only be shown from that
        // activity.
        PhoneRegistrationConfirmFragment fragment = new PhoneRegistrationConfirmFragment();
        ((EnterActivity)getActivity()).showFragmentWithBackStack(fragment);

        dismiss();
    }
}

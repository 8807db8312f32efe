/*
 * Notice dialog inflated from dialog_police_call. Its only action, dismissDialog, closes it
 * without reporting any result.
 */
package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class PoliceCallNoticeDialogFragment extends LayoutDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_police_call;
    }

    public void dismissDialog() {
        dismiss();
    }
}

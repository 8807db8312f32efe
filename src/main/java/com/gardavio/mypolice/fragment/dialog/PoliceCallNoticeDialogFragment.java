package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.BaseDialogFragment2;

/**
 * Police call notice whose single button only dismisses.
 */
public class PoliceCallNoticeDialogFragment extends BaseDialogFragment2 {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_police_call;
    }

    public void dismissDialog() {
        dismiss();
    }
}

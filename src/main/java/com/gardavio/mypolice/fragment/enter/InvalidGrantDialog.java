package com.gardavio.mypolice.fragment.enter;

import com.gardavio.mypolice.BaseDialogFragment2;
import com.gardavio.mypolice.R;

public class InvalidGrantDialog extends BaseDialogFragment2 {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invalid_grant;
    }

    public void dismissDialog() {
        closeDialog();
    }

}

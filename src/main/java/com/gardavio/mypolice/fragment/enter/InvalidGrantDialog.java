/*
 * Dialog that shows the dialog_invalid_grant layout; dismissDialog closes it through closeDialog.
 */
package com.gardavio.mypolice.fragment.enter;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

public class InvalidGrantDialog extends LayoutDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invalid_grant;
    }

    public void dismissDialog() {
        closeDialog();
    }

}

/*
 * Confirmation dialog inflated from dialog_logout. Its OK action first calls
 * TokenRefreshInterceptor.logoutAfterRevoke and then dismisses; cancel only dismisses.
 */
package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.TokenRefreshInterceptor;

public class LogOutDialog extends LayoutDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    public void cancel() {
        dismiss();
    }

    public void logOut() {
        TokenRefreshInterceptor.logoutAfterRevoke();
        dismiss();
    }
}

package com.gardavio.mypolice.fragment.enter;

import com.gardavio.mypolice.BaseDialogFragment2;

/**
 * Dialog with accept and decline actions bound to the OK and cancel buttons.
 */
public class AcceptLicenseDialog extends BaseDialogFragment2 {
    public void acceptLicense() {
        throw null;
    }

    public void declineLicense() {
        throw null;
    }
}

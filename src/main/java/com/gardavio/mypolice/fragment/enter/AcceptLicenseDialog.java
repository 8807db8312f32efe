/*
 * Exposes acceptLicense and declineLicense as the targets of the dialog's OK and cancel buttons.
 */
package com.gardavio.mypolice.fragment.enter;

import com.gardavio.mypolice.LayoutDialogFragment;

public class AcceptLicenseDialog extends LayoutDialogFragment {
    public void acceptLicense() {
        throw null;
    }

    public void declineLicense() {
        throw null;
    }
}

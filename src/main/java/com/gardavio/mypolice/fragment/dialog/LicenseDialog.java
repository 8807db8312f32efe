package com.gardavio.mypolice.fragment.dialog;

import android.widget.TextView;

import com.gardavio.mypolice.BaseDialogFragment2;

/**
 * Dialog showing license text with accept and decline buttons.
 */
public class LicenseDialog extends BaseDialogFragment2 {
    public TextView licenseText;

    public void acceptLicense() {
        throw null;
    }

    public void declineLicense() {
        throw null;
    }
}

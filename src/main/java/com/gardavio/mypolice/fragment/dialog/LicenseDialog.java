/*
 * Holds the license text view and the accept and decline handlers that LicenseDialog_ViewBinding
 * attaches to buttons.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;

public class LicenseDialog extends LayoutDialogFragment {
    public TextView licenseText;

    public void acceptLicense() {
        throw null;
    }

    public void declineLicense() {
        throw null;
    }
}

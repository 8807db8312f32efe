/*
 * Gives a truthfulness confirmation dialog accept and decline actions, named acceptLicense and
 * declineLicense, for its OK and cancel buttons.
 */
package com.gardavio.mypolice.fragment.enter;

import com.gardavio.mypolice.LayoutDialogFragment;

public class AcceptTruthfulnessDialog extends LayoutDialogFragment {
    public void acceptLicense() {
        throw null;
    }

    public void declineLicense() {
        throw null;
    }
}

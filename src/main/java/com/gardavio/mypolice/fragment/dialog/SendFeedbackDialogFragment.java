/*
 * Dialog built on GenericDialogFragment<Object> that holds an EditText and an OK button, with
 * sendFeedback and dismissDialog as its actions.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.widget.Button;
import android.widget.EditText;

import com.gardavio.mypolice.GenericDialogFragment;

public class SendFeedbackDialogFragment extends GenericDialogFragment<Object> {

    public EditText editFeedback;

    public Button buttonOk;

    public void sendFeedback() {
        throw null;
    }

    public void dismissDialog() {
        throw null;
    }
}

/*
 * Presents an SOS choice dialog whose header joins two string resources, and reports which of
 * three buttons was pressed to an optional SosActionListener. Each action calls the listener at
 * most once, clears it and then dismisses, so a second tap cannot notify again.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.NameUtils;
import com.gardavio.mypolice.R;

public class SendSosDialogFragment extends LayoutDialogFragment {
    /**
     * Null means no one is notified; each action method sets it back to null after one callback.
     */
    public SosActionListener listener;

    public SendSosDialogFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_sos;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        String headerMessage = getString(R.string.send_sos_choose_title);
        String mainPart = getString(R.string.send_sos_choose_text);
        // The title and text resources are joined with ", " as the separator before being shown.
        headerMessage = NameUtils.buildPrefixedName(headerMessage, mainPart, ", ", true);
        headerTextView.setText(headerMessage);
        return dialog;
    }

    public TextView headerTextView;

    public void setListener(SosActionListener listener) {
        this.listener = listener;
    }

    public void sendSms() {
        if (listener != null) {
            listener.onSendSms();
            listener = null;
        }
        dismiss();
    }

    public void doCall() {
        if (listener != null) {
            listener.onCall();
            listener = null;
        }
        dismiss();
    }

    public void close() {
        if (listener != null) {
            listener.onClose();
            listener = null;
        }
        dismiss();
    }

    public interface SosActionListener {
        void onClose();
        void onCall();
        void onSendSms();
    }
}

// Stand-in for androidx DialogFragment under its renamed name: a fragment that shows a real Dialog built in onCreateDialog.
package com.gardavio.mypolice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

public class DialogFragmentBase extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    Dialog dialog;
    boolean cancelable = true;
    /** Set once dismissal started, so the Dialog's own dismiss does not remove the fragment twice. */
    boolean dismissed;

    public void show(FragmentManagerCompat manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No theme is passed here, while androidx builds the Dialog from requireContext() with the
        // fragment's getTheme().
        return new Dialog(getActivity());
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    /** Closes the Dialog and removes the fragment, also when its add is still pending. */
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
        if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) dismiss();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        dialog = onCreateDialog(savedInstanceState);
        if (dialog == null) return super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (dialog == null) return;
        View view = getView();
        // Skips the parent check: androidx throws IllegalStateException when the fragment's view
        // is already attached to a container.
        if (view != null) dialog.setContentView(view);
        dialog.setOwnerActivity(getActivity());
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null && !dismissed) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}

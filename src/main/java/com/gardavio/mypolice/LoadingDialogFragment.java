/*
 * DialogFragment showing a wait view that the user cannot dismiss.
 */
package com.gardavio.mypolice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadingDialogFragment extends DialogFragmentBase {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DialogCompat.Builder builder = new DialogCompat.Builder(getActivity(), R.style.WaitDialogStyle);
        builder.setView(View.inflate(getActivity(),R.layout.dialog_wait_view,null));
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turning off cancelation means back presses and touches outside don't close the dialog,
        // so it stays until code dismisses it.
        setCancelable(false);

        return super.onCreateView(inflater, container, savedInstanceState);


    }
}

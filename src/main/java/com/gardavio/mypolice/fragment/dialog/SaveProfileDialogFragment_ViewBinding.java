/*
 * Binds button_Ok to saveProfile and button_cancel to resetSavingProfile, which give statuses 1
 * and 0. Other ways of closing reach onCancel instead.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class SaveProfileDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * The id here is button_Ok with a capital O, unlike the button_ok used by other dialogs.
     * dialog is final so both listeners can capture it.
     */
    public SaveProfileDialogFragment_ViewBinding(final SaveProfileDialogFragment dialog, View view) {
        View view1 = ViewFinder.findRequiredView(view, R.id.button_Ok, "method 'saveProfile'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.saveProfile();
            }
        });

        view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'resetSavingProfile'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.resetSavingProfile();
            }
        });
    }
}

/*
 * Binds ChooseAppDialog's two labels and its radio group to their views and routes the OK and
 * cancel buttons to chooseApp and cancelChoosingApp. unbind clears those fields together with the
 * stored target.
 */
package com.gardavio.mypolice.fragment.maps;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

/**
 * The type Choose app dialog view binding.
 */
public class ChooseAppDialog_ViewBinding implements Unbinder {

    private ChooseAppDialog target;

    /**
     * Instantiates a new Choose app dialog view binding.
     *
     * @param target the target
     * @param source the source
     */
    public ChooseAppDialog_ViewBinding(final ChooseAppDialog target, View source) {
        this.target = target;
        target.textViewMyPolice =
                ViewFinder.findRequiredViewAsType(source, R.id.textView_myPolice, "field 'textViewMyPolice'",
                        TextView.class);
        target.textViewGoogleMaps =
                ViewFinder.findRequiredViewAsType(source, R.id.textView_googleMaps, "field 'textViewGoogleMaps'",
                        TextView.class);
        // All three views are required, because ChooseAppDialog.onCreateDialog dereferences each
        // of them without checking.
        target.radioGroup = ViewFinder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'",
                RadioGroup.class);

        View view;
        // The result of findView is used without a null check, so the layout must contain both the
        // OK and the cancel buttons.
        view = ViewFinder.findView(source, R.id.button_Ok, "method 'chooseApp'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseApp();
            }
        });
        view = ViewFinder.findView(source, R.id.button_cancel, "method 'cancelChoosingApp'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelChoosingApp();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then clearing it makes a second call to unbind return early instead
        // of repeating the work.
        ChooseAppDialog target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.textViewMyPolice = null;
        target.textViewGoogleMaps = null;
        target.radioGroup = null;
    }

}

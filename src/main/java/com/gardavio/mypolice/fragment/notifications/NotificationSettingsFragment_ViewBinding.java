package com.gardavio.mypolice.fragment.notifications;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

/**
 * Connects NotificationSettingsFragment to its layout. It binds the RecyclerView and the save
 * button, and routes clicks on that same button to saveSetting(). unbind() clears both fields and
 * the click listener, and a second call throws.
 */
public class NotificationSettingsFragment_ViewBinding implements Unbinder {
    private NotificationSettingsFragment target;

    private View viewSaveSettings;

    public NotificationSettingsFragment_ViewBinding(final NotificationSettingsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerTypeNotifications, "field \'recyclerView\'", RecyclerView.class);
        // One lookup of save_settings serves both the btnSaveSetting field and the click handler,
        // so both refer to the same view.
        view = ViewFinder.findRequiredView(source, R.id.save_settings, "field \'btnSaveSetting\' and method \'saveSetting\'");
        // castView checks that the found view is a Button before storing it in the field.
        target.btnSaveSetting = ViewFinder.castView(view, R.id.save_settings, "field \'btnSaveSetting\'", Button.class);
        viewSaveSettings = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveSetting();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationSettingsFragment target = this.target;
        // The first unbind nulls target, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSaveSetting = null;

        // Clearing the listener stops the button from keeping a reference to the fragment after
        // unbinding.
        viewSaveSettings.setOnClickListener(null);
        viewSaveSettings = null;
    }
}

/*
 * Finds the user-type slide's RecyclerView and stores it in the fragment, and unbind clears that
 * field and the target reference.
 */
package com.gardavio.mypolice.fragment.registration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationUserType_ViewBinding implements Unbinder {
    private SlideRegistrationUserType target;

    public SlideRegistrationUserType_ViewBinding(final SlideRegistrationUserType target, View source) {
        this.target = target;
        target.recyclerViewUserType = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_user_type, "field 'recyclerViewUserType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SlideRegistrationUserType target = this.target;
        // After the first call target is null, so any later unbind does nothing.
        if (target == null) return;
        this.target = null;
        target.recyclerViewUserType = null;
    }
}

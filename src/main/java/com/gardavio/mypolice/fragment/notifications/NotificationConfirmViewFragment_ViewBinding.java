/*
 * Connects NotificationConfirmViewFragment to its inflated layout. It sets the title TextView and
 * body WebView fields and routes clicks on confirm_button to confirmButton(). unbind() reverses
 * all of this and may run only once per binding.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class NotificationConfirmViewFragment_ViewBinding implements Unbinder {
    private NotificationConfirmViewFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View viewConfirmButton;

    public NotificationConfirmViewFragment_ViewBinding(final NotificationConfirmViewFragment target, View source) {
        this.target = target;

        View view;
        target.notificationTitle = ViewFinder.findRequiredViewAsType(source, R.id.notification_title, "field \'notificationTitle\'", TextView.class);
        target.notificationText = ViewFinder.findRequiredViewAsType(source, R.id.notification_text, "field \'notificationText\'", WebView.class);
        view = ViewFinder.findRequiredView(source, R.id.confirm_button, "method \'confirmButton\'");
        viewConfirmButton = view;
        // The listener holds the final target, so the click reaches the fragment that was bound
        // here.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmButton();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationConfirmViewFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationTitle = null;
        target.notificationText = null;

        // Removing the listener stops the button from keeping a reference to the fragment through
        // the anonymous listener.
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}

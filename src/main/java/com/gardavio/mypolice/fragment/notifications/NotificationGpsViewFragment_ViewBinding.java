/*
 * Binds the required title TextView and body WebView of NotificationGpsViewFragment from the
 * inflated view. unbind() clears both fields and may be called only once.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class NotificationGpsViewFragment_ViewBinding implements Unbinder {
    private NotificationGpsViewFragment target;

    public NotificationGpsViewFragment_ViewBinding(NotificationGpsViewFragment target, View source) {
        this.target = target;

        // The views are looked up by id, so a layout lacking either id fails here rather than
        // later in onCreateView.
        target.notificationTitle = ViewFinder.findRequiredViewAsType(source, R.id.notification_title, "field \'notificationTitle\'", TextView.class);
        target.notificationText = ViewFinder.findRequiredViewAsType(source, R.id.notification_text, "field \'notificationText\'", WebView.class);
    }

    @Override
    public void unbind() {
        NotificationGpsViewFragment target = this.target;
        // target is nulled on the first unbind, so any repeat call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationTitle = null;
        target.notificationText = null;
    }
}

/*
 * Fills the SOS fragment's public view fields from the inflated layout. The constructor looks up
 * the title and date TextViews and the content WebView by id in source and assigns them to target;
 * unbind does nothing, so all three fields keep their views.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class NotificationSosViewFragment_ViewBinding implements Unbinder {

	public NotificationSosViewFragment_ViewBinding(NotificationSosViewFragment target, View source) {

        target.notificationTitle = ViewFinder.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
        target.notificationText = ViewFinder.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", WebView.class);
        target.notificationDate = ViewFinder.findRequiredViewAsType(source, R.id.notification_date, "field 'notificationDate'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}

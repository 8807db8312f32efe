/*
 * Fills the fragment's public view fields from the inflated layout. The constructor looks up the
 * title TextView and the content WebView by id in source and assigns them to target; unbind does
 * nothing, so both fields keep their views.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class NotificationSingleViewFragment_ViewBinding implements Unbinder {

	public NotificationSingleViewFragment_ViewBinding(NotificationSingleViewFragment target, View source) {

        target.notificationTitle = ViewFinder.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
        target.notificationText = ViewFinder.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", WebView.class);
	}

	@Override
	public void unbind() {
	}
}

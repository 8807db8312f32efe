/*
 * Shows an SOS notification passed in as a "notification" parcelable argument. Its title goes into
 * a TextView, and its text is rendered as an HTML article in a WebView with the builder's
 * JavaScript option on. Its creation time is formatted into a status line. The WebViewClient from
 * onViewCreated shows that status line once a page finishes loading and hands tapped links to an
 * external app. The lifecycle methods pass pause and resume to the WebView, blank it when the view
 * goes away and record the screen for analytics. On destroy they send the user to EnterActivity
 * when the session has no current user.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.HtmlArticleBuilder;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

import java.util.Date;
import java.util.Locale;

public class NotificationSosViewFragment extends BackNavigationFragment {

	public TextView notificationTitle;
	public WebView notificationText;
	/**
	 * Status line holding the formatted creation time; onPageFinished makes it visible.
	 */
	public TextView notificationDate;

	@Override
	public void onTabSelectedChanged(boolean selected) {
		super.onTabSelectedChanged(selected);
		if (selected) {
			final Context context = NotificationSosViewFragment.this.getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationSosScreen", context);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_notification_sos_view;
	}

	@Override
	public void prepareMenu() {
		getActivity().setTitle(R.string.menu_notification);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// All three view fields must be set once super returns; they are used below without
		// checks.
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// почти прозрачный фон
		notificationText.setBackgroundColor(Color.argb(1, 0, 0, 0));
		notificationText.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		notificationText.setWebChromeClient(new WebChromeClient());

		// Without a "notification" argument, no title, body or date is set.
		final NotificationShortDto item = getArguments().getParcelable("notification");
		if (item != null) {
			notificationTitle.setText(item.getTitle());
			HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
			htmlArticleBuilder.setHorizontalPadding(3);
			htmlArticleBuilder.setBody(item.getText());
			htmlArticleBuilder.setJavaScriptEnabled(true);
			htmlArticleBuilder.loadInto(notificationText);
			DateFormatter dateFormatter = new DateFormatter();
			Date date = new Date(item.getCreatedAt());
			// The date uses the SOS primary pattern in the app's persisted language, built as a
			// Locale, and is then inserted into the push_status string resource.
			String dateString = dateFormatter.format(date, DateFormatType.SOS.getPrimaryPattern(),
					new Locale(LocaleHelper.getPersistedLanguage(getContext())));
			notificationDate.setText(getString(R.string.push_status, dateString));
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Returns to EnterActivity when the session has no current user, unless the host activity
		// is already finishing.
		if (PoliceApplication.getInstance().getSessionManager().getUserRepository().getCurrentUser() == null && !getActivity().isFinishing()) {
			startActivity(new Intent(getActivity(), EnterActivity.class));
			getActivity().finish();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (notificationText != null) {
			// Blanking the WebView drops the article and stops its scripts; the null check covers
			// a view that was never bound.
			notificationText.loadUrl("about:blank");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		notificationText.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracks the screen on resume only when it is visible. onTabSelectedChanged also tracks it
		// when loading starts.
		if (isScreenVisible()) {
			final Context context = NotificationSosViewFragment.this.getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationSosScreen", context);
		}
		notificationText.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		notificationText.setWebViewClient(new WebViewClient() {
			// дата показывается после загрузки текста
			@Override
			public void onPageFinished(WebView view, String url) {
				// onPageFinished can run more than once, so the check leaves the date alone after
				// it is first shown.
				if (notificationDate.getVisibility() != View.VISIBLE) {
					notificationDate.setVisibility(View.VISIBLE);
				}
			}

			// Both link handlers open the URL in an external app and return true so the WebView
			// does not load it itself; this overload serves devices before Android N.
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					// A link no app can open, or any other failure to start one, is only logged.
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					Log.w(NotificationSosViewFragment.class.getSimpleName(), "Cannot open link", e);
				}
				return true;
			}

			// Android N and later call this overload, passing a WebResourceRequest.
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				try {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
				} catch (Exception e) {
					Log.w(NotificationSosViewFragment.class.getSimpleName(), "Cannot open link", e);
				}
				return true;
			}
		});
	}
}

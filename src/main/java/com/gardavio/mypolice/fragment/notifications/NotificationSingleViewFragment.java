/*
 * Shows one notification passed in as a "notification" parcelable argument. onCreateView puts its
 * title in a TextView and renders its text as an HTML article in a WebView, with the builder's
 * JavaScript option on. onViewCreated installs a WebViewClient that sends tapped links to an
 * external app through an ACTION_VIEW intent. The other lifecycle methods pass pause and resume on
 * to the WebView and blank it when the view goes away. They also record the screen with the
 * analytics tracker and, on destroy, send the user to EnterActivity when the session has no
 * current user.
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
import com.gardavio.mypolice.HtmlArticleBuilder;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

public class NotificationSingleViewFragment extends BackNavigationFragment {

	public TextView notificationTitle;
	public WebView notificationText;

	/**
	 * Records the screen view each time this fragment's tab becomes selected; deselection records
	 * nothing.
	 */
	@Override
	public void onTabSelectedChanged(boolean selected) {
		super.onTabSelectedChanged(selected);
		if (selected) {
			final Context context = NotificationSingleViewFragment.this.getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationSingleScreen", context);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_notification_single_view;
	}

	@Override
	public int getMenuResId() {
		super.getMenuResId();
		return R.menu.clear_menu;
	}

	@Override
	public void prepareMenu() {
		getActivity().setTitle(R.string.menu_notification);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both view fields must already be set when super returns, since they are used right below
		// without a null check.
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// почти прозрачный фон
		notificationText.setBackgroundColor(Color.argb(1, 0, 0, 0));
		notificationText.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// A plain WebChromeClient lets the page show JavaScript dialogs such as alert, which a
		// WebView without one ignores.
		notificationText.setWebChromeClient(new WebChromeClient());

		// getArguments() must not be null here; without a "notification" entry the title and
		// WebView stay as inflated.
		final NotificationShortDto item = getArguments().getParcelable("notification");
		if (item != null) {
			notificationTitle.setText(item.getTitle());
			HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
			htmlArticleBuilder.setHorizontalPadding(3);
			htmlArticleBuilder.setBody(item.getText());
			htmlArticleBuilder.setJavaScriptEnabled(true);
			htmlArticleBuilder.loadInto(notificationText);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Acts only when the session has no current user and the host isn't already finishing; it
		// then opens EnterActivity and closes the host activity.
		if (PoliceApplication.getInstance().getSessionManager().getUserRepository().getCurrentUser() == null && !getActivity().isFinishing()) {
			startActivity(new Intent(getActivity(), EnterActivity.class));
			getActivity().finish();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (notificationText != null) {
			// Loading an empty page drops the article and stops its scripts; the null check covers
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
			final Context context = NotificationSingleViewFragment.this.getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationSingleScreen", context);
		}
		notificationText.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// ссылки открываются во внешнем приложении
		notificationText.setWebViewClient(new WebViewClient() {
			// Link handler for devices before Android N; both overloads return true so the WebView
			// does not load the URL itself and stays on the article.
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					// If no app can handle the link, or starting it fails any other way, the
					// failure is only logged and the tap does nothing.
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					Log.w("NotificationSingleViewFragment", "Cannot open link", e);
				}
				return true;
			}

			// Same handling for Android N and later, where the WebView passes a WebResourceRequest
			// instead of a string.
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				try {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
				} catch (Exception e) {
					Log.w("NotificationSingleViewFragment", "Cannot open link", e);
				}
				return true;
			}
		});
	}
}

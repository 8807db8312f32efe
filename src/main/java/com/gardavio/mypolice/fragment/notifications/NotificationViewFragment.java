/*
 * Shows one notification from one of two sources. It either loads it from the notification
 * repository by the int id under "notification_key", or takes it from a "notification" parcelable
 * DTO when that key is absent. In the repository case an unread item is marked read. In the DTO
 * case a new Notification is built from the DTO, hashed, flagged read and saved. Both paths render
 * the text as an HTML article in a WebView whose links open in external apps. Back presses go
 * through navigateBack, which either returns to the notification list or takes a plain back step.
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

import com.gardavio.mypolice.BaseDetailFragment;
import com.gardavio.mypolice.HtmlArticleBuilder;
import com.gardavio.mypolice.NotificationRepository;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.realm.Notification;

public class NotificationViewFragment extends BaseDetailFragment {

	public TextView notificationTitle;
	public WebView notificationText;

	// CREATING INSTANCE

	public static NotificationViewFragment newInstance(int notificationId) {
		// Only the id is stored, so fragments made here take the repository path in onCreateView
		// and read isGoingToMain as false.
		NotificationViewFragment instance = new NotificationViewFragment();

		Bundle arguments = new Bundle();
		arguments.putInt("notification_key", notificationId);
		instance.setArguments(arguments);
		return instance;
	}

	@Override
	public int getMenuId() {
		super.getMenuId();
		return R.menu.clear_menu;
	}

	@Override
	public void updateTitle() {
		getActivity().setTitle(R.string.menu_notification);
	}

	@Override
	public void onBackPressed() {
		navigateBack();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_notification_view;
	}

	/**
	 * With isGoingToMain set, the base back step runs and then the notification list is shown.
	 * Otherwise the back step runs only while the host, which must be a PoliceBaseActivity,
	 * reports itself active, so a back press on an inactive host is dropped.
	 */
	public final void navigateBack() {
		if (getArguments().getBoolean("isGoingToMain", false)) {
			super.onBackPressed();
			showFragment(new NotificationListFragment());
		} else {
			final PoliceBaseActivity baseActivity = (PoliceBaseActivity) getActivity();
			if (baseActivity.isActive()) {
				super.onBackPressed();
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// почти прозрачный фон
		notificationText.setBackgroundColor(Color.argb(1, 0, 0, 0));
		notificationText.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		notificationText.setWebChromeClient(new WebChromeClient());

		if (getArguments().containsKey("notification_key")) {
			final int id = getArguments().getInt("notification_key");
			final NotificationRepository notificationRepository =
					PoliceApplication.getInstance().getSessionManager().getNotificationRepository();
			// The id must exist in the repository, because item is used below without a null
			// check.
			final Notification item = notificationRepository.getById(id);
			notificationTitle.setText(item.getTitle());
			HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
			htmlArticleBuilder.setHorizontalPadding(3);
			htmlArticleBuilder.setBody(item.getText());
			htmlArticleBuilder.setJavaScriptEnabled(true);
			htmlArticleBuilder.loadInto(notificationText);
			// Writes to the repository only for unread items; items already read are left
			// untouched.
			if (!item.isRead()) {
				notificationRepository.markAsRead(id);
			}
			// close() comes after every use of item and of the repository in this branch.
			notificationRepository.close();
		} else {
			final NotificationShortDto item = getArguments().getParcelable("notification");
			if (item != null) {
				notificationTitle.setText(item.getTitle());
				HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
				htmlArticleBuilder.setHorizontalPadding(3);
				htmlArticleBuilder.setBody(item.getText());
				htmlArticleBuilder.setJavaScriptEnabled(true);
				htmlArticleBuilder.loadInto(notificationText);
				// сохраняем полученное уведомление как прочитанное
				final Notification notification = new Notification();
				notification.setTitle(item.getTitle());
				notification.setText(item.getText());
				notification.setDate(item.getSentAt().toDate());
				notification.setRegion(item.getRegion());
				// The hash is computed only after title, text, date and region are set, so it sees
				// the filled-in object.
				notification.setHash(Notification.computeHash(notification));
				notification.setRead(true);
				NotificationRepository notificationRepository =
						PoliceApplication.getInstance().getSessionManager().getNotificationRepository();
				notificationRepository.save(notification);
				notificationRepository.close();
			}
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Sends the user to EnterActivity when the session has no current user, unless the host
		// activity is already finishing.
		if (PoliceApplication.getInstance().getSessionManager().getUserRepository().getCurrentUser() == null && !getActivity().isFinishing()) {
			startActivity(new Intent(getActivity(), EnterActivity.class));
			getActivity().finish();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (notificationText != null) {
			// Blanks the WebView to drop the article and stop its scripts; the null check covers a
			// view that was never bound.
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
		// Tracks on resume only while the fragment is shown to the user; onVisibilityChanged
		// tracks the moment it becomes visible.
		if (isShownToUser()) {
			final Context context = getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationViewScreen", context);
		}
		notificationText.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// ссылки открываются во внешнем приложении
		notificationText.setWebViewClient(new WebViewClient() {
			// Both link handlers open the URL in an external app and return true so the WebView
			// does not load it itself. This overload serves devices before Android N, and a
			// failure to open a link is only logged.
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					Log.w("NotificationViewFragment", "Cannot open link", e);
				}
				return true;
			}

			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				try {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
				} catch (Exception e) {
					Log.w("NotificationViewFragment", "Cannot open link", e);
				}
				return true;
			}
		});
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible) {
			final Context context = getActivity();
			PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NotificationViewScreen", context);
		}
	}
}

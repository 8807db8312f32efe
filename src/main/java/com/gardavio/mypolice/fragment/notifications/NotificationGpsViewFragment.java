/*
 * Shows one notification's title and HTML body under the notification menu title, with no action
 * button. Arguments, WebView setup and link handling follow the same path as the confirm view:
 * onCreateView loads the "notification" argument, and onViewCreated routes every link to an
 * external ACTION_VIEW intent. Lifecycle callbacks pass pause and resume to the WebView and blank
 * it on view teardown. onDestroy redirects to EnterActivity when no profile is stored.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

public class NotificationGpsViewFragment extends BackNavigationFragment {

    public TextView notificationTitle;
    public WebView notificationText;

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationGpsScreen", getActivity());
        }
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_notification);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // notificationText is used right after this call, so the fields must be bound by the time
        // the superclass returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // An alpha of 1 out of 255 leaves the WebView background nearly invisible.
        notificationText.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings webSettings = notificationText.getSettings();
        // Caching is disabled, so each load uses the HTML built below rather than a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        notificationText.setWebChromeClient(new WebChromeClient());

        // Arguments are required here. When "notification" is absent, nothing is loaded and the
        // title stays unchanged.
        NotificationShortDto notification = getArguments().getParcelable("notification");
        if (notification != null) {
            notificationTitle.setText(notification.getTitle());
            HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
            htmlArticleBuilder.setHorizontalPadding(3);
            htmlArticleBuilder.setBody(notification.getText());
            // This enables JavaScript for the body, and the SetJavaScriptEnabled suppression on
            // the method covers it.
            htmlArticleBuilder.setJavaScriptEnabled(true);
            htmlArticleBuilder.loadInto(notificationText);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With no stored profile, the user is sent back to EnterActivity, unless the activity is
        // already finishing and would be leaving anyway.
        if (PoliceApplication
                .getInstance()
                .getSessionManager()
                .profileStore()
                .getProfile() == null &&
                !getActivity().isFinishing()) {
            startActivity(new Intent(getActivity(), EnterActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (notificationText != null) {
            // Replacing the page with about:blank frees the loaded content. The null check covers
            // the field having been cleared during unbind.
            notificationText.loadUrl("about:blank");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView together with the fragment stops its page processing while the
        // screen is not visible.
        notificationText.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationText.onResume();
        // Tracked only while active. onTabSelectedChanged reports the same name.
        if (isActive()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationGpsScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every link, whether from the deprecated String overload or the request-based one, is
        // opened by an outside app. Returning true keeps the WebView on the notification.
        notificationText.setWebViewClient(new WebViewClient() {
            @SuppressWarnings ("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.w("NotificationGpsView", "Could not open link", e);
                }
                return true;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, url));
                } catch (Exception e) {
                    Log.w("NotificationGpsView", "Could not open link", e);
                }
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_sos_view;
    }
}

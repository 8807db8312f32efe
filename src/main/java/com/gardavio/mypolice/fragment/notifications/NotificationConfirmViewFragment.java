/*
 * Shows one notification's title and HTML body, with a confirm button that opens the
 * phone-confirmation screen. onCreateView fills the views from the "notification" argument, and
 * onViewCreated sends every link tap in the body to an external viewer. The pause and resume
 * callbacks are passed on to the WebView, and onDestroyView blanks it. onDestroy returns the user
 * to EnterActivity when no profile is stored. The same analytics screen name is reported on tab
 * selection and on resume.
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
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

public class NotificationConfirmViewFragment extends BackNavigationFragment {

    public TextView notificationTitle;
    public WebView notificationText;

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationPhoneScreen", getActivity());
        }
    }

    /**
     * Called by the click listener that the view binding sets on confirm_button. The phone screen
     * is pushed with a back stack entry.
     */
    public void confirmButton() {
        showFragmentWithBackStack(PhoneConfirmFragment.newInstance(0));
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.quick_sos_menu);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The bound fields must already be set when super.onCreateView returns, because the next
        // lines dereference notificationText.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Alpha 1 of 255 makes the WebView background almost fully transparent black, so the
        // layout behind it shows through.
        notificationText.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings webSettings = notificationText.getSettings();
        // The body is built locally and loaded each time, so nothing is served from the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        notificationText.setWebChromeClient(new WebChromeClient());
        // getArguments() must not be null. A missing "notification" entry leaves the title and the
        // WebView empty.
        NotificationShortDto notification = getArguments().getParcelable("notification");
        if (notification != null) {
            notificationTitle.setText(notification.getTitle());
            HtmlArticleBuilder htmlArticleBuilder = new HtmlArticleBuilder(getActivity());
            htmlArticleBuilder.setHorizontalPadding(3);
            htmlArticleBuilder.setBody(notification.getText());
            // JavaScript is turned on through the builder, which is why the lint warning is
            // suppressed on this method.
            htmlArticleBuilder.setJavaScriptEnabled(true);
            htmlArticleBuilder.loadInto(notificationText);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the session has no profile and the activity is not already finishing, the user is
        // sent to EnterActivity and the current activity is closed. The isFinishing check avoids
        // starting a second screen while one is already going away.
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
            // Loading about:blank drops the rendered page when the view goes away. The null check
            // covers the field having already been cleared by unbind.
            notificationText.loadUrl("about:blank");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused with the fragment so its page work stops while the screen is
        // hidden.
        notificationText.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationText.onResume();
        // The screen is tracked only when active. onTabSelectedChanged reports the same screen name.
        if (isActive()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen(
                    "NotificationPhoneScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both overloads are handled: the String one serves older API levels, and the
        // WebResourceRequest one serves newer ones. Each hands the URL to an ACTION_VIEW intent
        // and returns true, so the WebView never navigates away from the notification itself.
        notificationText.setWebViewClient(new WebViewClient() {
            @SuppressWarnings ("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.w("NotificationConfirmView", "Could not open link", e);
                }
                return true;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, url));
                } catch (Exception e) {
                    Log.w("NotificationConfirmView", "Could not open link", e);
                }
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_confirm_view;
    }
}

/*
 * Shows one stored news item as an HTML article in a WebView. newInstance stores the item's
 * primary key in the arguments; onCreateView configures the WebView, and onViewCreated, which runs
 * after it, looks the item up, builds the page with HtmlArticleBuilder and loads it. Links tapped
 * in the article are handed to other apps through ACTION_VIEW intents, and the WebView itself
 * never navigates. The WebView is paused and resumed with the fragment and blanked in onDestroy;
 * analytics records "NewsViewScreen" on resume while shown and whenever the fragment becomes
 * visible.
 */
package com.gardavio.mypolice.fragment.news;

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

import com.gardavio.mypolice.BackNavigationFragment;
import com.gardavio.mypolice.BaseStore;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.HtmlArticleBuilder;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.realm.News;

import java.util.Locale;

public class FullNewsFragment extends BackNavigationFragment {
    public WebView myWebView;

    public static FullNewsFragment newInstance(int selectedNewsPrimaryKey) {
        final FullNewsFragment fragment = new FullNewsFragment();
        final Bundle b = new Bundle();
        // onViewCreated reads this key back with getInt; if it were absent that call would give 0.
        b.putInt("selectedNewsPrimaryKey", selectedNewsPrimaryKey);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void updateTitle() {
        getActivity().setTitle(R.string.menu_news);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Alpha 1 of 255 makes the background almost fully transparent black.
        myWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // Every load bypasses the WebView cache.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.setWebChromeClient(new WebChromeClient());
        // Pinch zoom is enabled while the next line hides the on-screen zoom buttons.
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        return view;
    }

    @Override
    public void onDestroy() {
        if (myWebView != null) {
            // Guarded because the view may never have been bound; loading a blank page drops the
            // article before the fragment goes away.
            myWebView.loadUrl("about:blank");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with myWebView.onResume() in onResume so the WebView's processing follows the
        // fragment's lifecycle.
        myWebView.onPause();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final BaseStore newsStore = PoliceApplication.getInstance().getSessionManager().getNewsStore();
            // findById returns a value that has to be cast to News; when nothing matches, no page
            // is loaded and no link handler is set.
            final News activeItem = (News) newsStore.findById(arguments.getInt("selectedNewsPrimaryKey"));
            if (activeItem != null) {
                final String imageLink = activeItem.getImageLink();
                final String title = activeItem.getTitle();
                final String content = activeItem.getContent();
                // The date is formatted with the NEWS_NATIONAL primary pattern for every item, in
                // the locale of the persisted app language.
                final String date = (new DateFormatter()).format(activeItem.getDate(), DateFormatType.NEWS_NATIONAL.getPrimaryPattern(), new Locale(LocaleHelper.getPersistedLanguage(getContext())));
                final HtmlArticleBuilder htb = new HtmlArticleBuilder(getActivity());
                htb.setHorizontalPadding(3);
                htb.setSubtitle(title);
                htb.setImageUrl(imageLink);
                htb.setCredit(date);
                htb.setBody(content);
                htb.setJavaScriptEnabled(true);
                htb.loadInto(myWebView);
                // links from the article open outside the app
                myWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (final Exception exception) {
                            FullNewsFragment.this.getClass().getName();
                            Log.getStackTraceString(exception);
                        }
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                        } catch (final Exception exception) {
                            FullNewsFragment.this.getClass().getName();
                            Log.getStackTraceString(exception);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });
            }
            // Closed whether or not the item was found; title, content, image link and date are
            // all read into locals before this.
            newsStore.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on resume only while the fragment is actually shown to the user.
        if (isShownToUser()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NewsViewScreen", getActivity());
        }
        myWebView.onResume();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("NewsViewScreen", getActivity());
        }
    }
}

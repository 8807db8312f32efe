package com.gardavio.mypolice;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Loads a ready HTML page (such as a filled string template) into a WebView. The type is kept
 * with the page; 0, the only type the callers use, is a plain page shown as it is.
 */
public class NewsHeaderBuilder {

    public int type;
    public String html = "";

    public NewsHeaderBuilder(Activity activity) {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void loadInto(WebView webView) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

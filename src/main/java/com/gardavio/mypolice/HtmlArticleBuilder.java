package com.gardavio.mypolice;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Builds one HTML page from an optional subtitle, image and credit line followed by the body, and
 * loads it into a WebView. The body is HTML and goes in as it is; the other parts are text.
 */
public class HtmlArticleBuilder {

    public int horizontalPadding = 0;
    public String subtitle;
    public String imageUrl;
    public String credit;
    public String body;
    public boolean javaScriptEnabled = false;

    public HtmlArticleBuilder(Activity activity) {
    }

    /**
     * Left and right page padding in CSS pixels (dp).
     */
    public void setHorizontalPadding(int padding) {
        horizontalPadding = padding;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public String build() {
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<style>body{margin:0;padding:0 ").append(horizontalPadding).append("px;word-wrap:break-word;}")
                .append("img{max-width:100%;height:auto;}.credit{color:#757575;font-size:smaller;}</style>")
                .append("</head><body>");
        if (!TextUtils.isEmpty(subtitle)) {
            html.append("<h3>").append(TextUtils.htmlEncode(subtitle)).append("</h3>");
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            html.append("<img src=\"").append(TextUtils.htmlEncode(imageUrl)).append("\">");
        }
        if (!TextUtils.isEmpty(credit)) {
            html.append("<p class=\"credit\">").append(TextUtils.htmlEncode(credit)).append("</p>");
        }
        if (body != null) {
            html.append(body);
        }
        return html.append("</body></html>").toString();
    }

    public void loadInto(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        webView.loadDataWithBaseURL(null, build(), "text/html", "UTF-8", null);
    }
}

/*
 * Stores the layout's news_content view, as a WebView, into FullNewsFragment.myWebView; unbind
 * clears nothing, so the fragment keeps that reference.
 */
package com.gardavio.mypolice.fragment.news;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class FullNewsFragment_ViewBinding implements Unbinder {
    
    public FullNewsFragment_ViewBinding(FullNewsFragment fragment, View view) {
        fragment.myWebView = ViewFinder.findRequiredViewAsType(view, R.id.news_content, "field 'myWebView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Fills AbstractNewsListFragment's four view fields from the news list layout: the recycler view,
 * its empty view, the swipe refresh layout and the header progress container, each looked up as
 * required and typed where needed. onCreateView uses all four right after its super call, so they
 * must be set by then. unbind clears nothing.
 */
package com.gardavio.mypolice.fragment.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;
import com.gardavio.mypolice.view.RecyclerViewWithEmptyView;

public class AbstractNewsListFragment_ViewBinding implements Unbinder {

    public AbstractNewsListFragment_ViewBinding(AbstractNewsListFragment fragment, View view) {
        fragment.recyclerView = ViewFinder.findRequiredViewAsType(view, R.id.news_recycle_views, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        fragment.emptyView = ViewFinder.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
        fragment.refreshLayout = ViewFinder.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        fragment.headerProgress = ViewFinder.findRequiredViewAsType(view, R.id.header_progress, "field 'headerProgress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

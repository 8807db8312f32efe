/*
 * Binds NotificationListFragment's RecyclerViewWithEmptyView, its empty view and its
 * SwipeRefreshLayout from the inflated layout. unbind() nulls all three fields once and throws if
 * called again.
 */
package com.gardavio.mypolice.fragment.notifications;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;
import com.gardavio.mypolice.view.RecyclerViewWithEmptyView;

public class NotificationListFragment_ViewBinding implements Unbinder {
    private NotificationListFragment target;

    public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
        this.target = target;

        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.notifications_recycle_view, "field \'recyclerView\'", RecyclerViewWithEmptyView.class);
        // The empty view is bound as a plain View with no type cast, so any view type may carry
        // this id.
        target.emptyView = ViewFinder.findRequiredView(source, R.id.empty_view, "field \'emptyView\'");
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.notification_refresh_layout, "field \'refreshLayout\'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotificationListFragment target = this.target;
        // A second call finds target already null and fails instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}

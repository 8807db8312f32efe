/*
 * Shows a separate empty view in place of the list whenever the adapter has no items. Setting an
 * adapter moves one shared observer from the old adapter to the new one and runs it once, so
 * visibility matches at once. After that, full changes, insertions and removals re-check the item
 * count. No visibility change happens until both an adapter and an empty view are set.
 */
package com.gardavio.mypolice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithEmptyView extends RecyclerView {

    public View emptyView;

    public RecyclerViewWithEmptyView(Context context){
        super(context);
    }
    public RecyclerViewWithEmptyView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }
    public RecyclerViewWithEmptyView(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered so the observer is never attached twice or left on a
        // discarded adapter.
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs the check once without waiting for a data notification. With a null adapter it does
        // nothing.
        dataObserver.onChanged();
    }

    // shows the empty view instead of the list while the adapter has no items
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    // GONE hides the list and frees its layout space for the empty view.
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // An insertion or removal can move the count to or from zero, so the full check is
            // repeated. Other notifications keep the default no-op.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public void setEmptyView(View emptyView) {
        // This only stores the view. Visibility updates on the next adapter change or setAdapter
        // call.
        this.emptyView = emptyView;
    }
}

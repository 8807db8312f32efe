package com.gardavio.mypolice;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same adapter base as RealmListAdapter, under the name MarkerListAdapter uses.
 */
public abstract class LiveRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RealmListAdapter<T, VH> {
    public LiveRecyclerAdapter(Context context, NotificationResults<T> results, boolean autoUpdate) {
        super(context, results, autoUpdate);
    }
}

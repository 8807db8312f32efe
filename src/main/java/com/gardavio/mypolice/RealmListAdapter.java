package com.gardavio.mypolice;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over live results. With autoUpdate it is told of every change to the
 * results' table, on the main thread.
 */
public abstract class RealmListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final NotificationResults<T> results;
    /**
     * Kept here because the table holds its listeners weakly: it calls this one while the adapter
     * lives.
     */
    public final Runnable changeListener = this::notifyDataSetChanged;

    public RealmListAdapter(Context context, NotificationResults<T> results, boolean autoUpdate) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.results = results;
        if (autoUpdate) {
            results.addChangeListener(changeListener);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}

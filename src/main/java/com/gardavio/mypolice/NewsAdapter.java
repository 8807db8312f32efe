/*
 * Binds stored news items from NotificationResults to rows and, on a tap, asks MainActivity to
 * show a FullNewsFragment for the tapped item.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.fragment.news.FullNewsFragment;
import com.gardavio.mypolice.model.realm.News;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Each row shows the title and the date of a stored item; a tap opens it as an article.
 */
public class NewsAdapter extends RealmListAdapter<News, NewsAdapter.NewsViewHolder> {

    /**
     * Held weakly, so the adapter does not keep the activity reachable; once it is cleared,
     * openNews does nothing.
     */
    public final WeakReference<Activity> activityRef;
    public final DateFormatter dateFormatter = new DateFormatter();

    public NewsAdapter(Context context, NotificationResults<News> news, Activity activity) {
        super(context, news, true);
        activityRef = new WeakReference<>(activity);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;

        public NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.news_title);
            dateView = view.findViewById(R.id.news_date);
            // The position is read at tap time, so it follows later changes to the list; it is
            // NO_POSITION (-1) while the row is not bound, and openNews rejects that.
            view.setOnClickListener(v -> openNews(getAdapterPosition()));
        }
    }

    public final void openNews(int position) {
        Activity activity = activityRef.get();
        // Only MainActivity can show the article, so other hosts and out-of-range positions make
        // the tap do nothing. The item is passed on by its key, not by its position.
        if (activity instanceof MainActivity && position >= 0 && position < results.size()) {
            ((MainActivity) activity).showFragment(FullNewsFragment.newInstance(results.get(position).getKey()));
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        News news = results.get(position);
        holder.titleView.setText(news.getTitle());
        // A missing date shows as an empty string. Every other date uses the national news pattern
        // in the language that LocaleHelper has stored.
        holder.dateView.setText(news.getDate() == null ? "" : dateFormatter.format(news.getDate(),
                DateFormatType.NEWS_NATIONAL.getPrimaryPattern(),
                new Locale(LocaleHelper.getPersistedLanguage(context))));
    }
}

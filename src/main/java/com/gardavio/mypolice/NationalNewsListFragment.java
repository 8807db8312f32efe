/*
 * Supplies the national list's single request and the stored rows it shows.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.fragment.news.AbstractNewsListFragment;
import com.gardavio.mypolice.model.realm.News;

import java.util.Collections;
import java.util.List;

/**
 * The national news: the national RSS feed.
 */
public class NationalNewsListFragment extends AbstractNewsListFragment {

    @Override
    public List<NewsQuery> createRequests() {
        // A national feed with no region feed name, so FeedQuery calls getFeed.
        return Collections.singletonList(NewsQuery.feed(true, null));
    }

    @Override
    public NotificationResults<News> createNewsSource() {
        // Shows only stored items for which isNational is true, newest first.
        return new NotificationResults<>(newsStore.table(), News::isNational, NewsStore.NEWEST_FIRST);
    }
}

package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.realm.News;

import java.util.Comparator;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stored news items of both feeds.
 */
public class NewsStore extends BaseStore<News> {
    public static final Pattern IMAGE = Pattern.compile("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);
    public static final Comparator<News> NEWEST_FIRST = Comparator.comparing(News::getDate,
            Comparator.nullsFirst(Comparator.<Date>naturalOrder())).reversed();

    public NewsStore(Context context) {
        super(context, News.class);
    }

    /**
     * All items, newest first.
     */
    @Override
    public NotificationResults<News> findAll() {
        return new NotificationResults<>(table(), null, NEWEST_FIRST);
    }

    /**
     * An item with the link of a stored one replaces it instead of being added again.
     */
    @Override
    public News save(News news) {
        if (news.getKey() == null && news.getLink() != null) {
            News stored = table().findFirst("link", news.getLink());
            if (stored != null) {
                news.setKey(stored.getKey());
            }
        }
        return super.save(news);
    }

    /**
     * Drops the items whose link starts with the feed's address.
     */
    public void resetFeed(String feed) {
        table().delete(row -> row.getLink() != null && row.getLink().startsWith(feed));
        changed();
    }

    /**
     * The article HTML becomes the item's content, and its first image the item's picture.
     */
    public void applyContent(News news, String html) {
        news.setContent(html);
        if (html != null) {
            Matcher image = IMAGE.matcher(html);
            if (image.find()) {
                news.setImageLink(image.group(1));
            }
        }
    }
}

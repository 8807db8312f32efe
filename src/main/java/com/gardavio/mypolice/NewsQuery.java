/*
 * Turns one news source into an ObservableTask of News. FeedQuery parses an RSS body through read
 * with a NewsFeedParser. ApiQuery maps the news API items and stores the Last-Modified date, so
 * the next call asks only for changes. Both pass to next a stream in which each response is
 * expanded by concatMapIterable into its items, in order.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.util.Xml;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.news.NewsApiDto;
import com.gardavio.mypolice.model.realm.News;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One source of a news list. load() emits its new items; they are saved by the list.
 */
public abstract class NewsQuery {

    public abstract ObservableTask<News> load(Context context);

    /**
     * The national RSS feed (feed null) or the patrol feed of a region, read by NewsFeedParser.
     */
    public static NewsQuery feed(boolean national, String feed) {
        return new FeedQuery(national, feed);
    }

    /**
     * The news of a region from the news API, asked only for what changed since the last answer.
     */
    public static NewsQuery api(String region) {
        return new ApiQuery(region);
    }

    /**
     * Hands every start tag to the parser, collecting the items it accepts, until it answers
     * STOP_PARSE or the document ends.
     */
    public static List<News> read(InputStream stream, NewsFeedParser feedParser) throws XmlPullParserException, IOException {
        List<News> items = new ArrayList<>();
        XmlPullParser xml = Xml.newPullParser();
        // Tags are matched by their plain names, such as content:encoded.
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xml.setInput(stream, null);
        XmlParserWrapper parser = new XmlParserWrapper(xml);
        while (parser.skipToStartTag() != XmlPullParser.END_DOCUMENT) {
            // The name is read before parseElement gets the shared parser. Only an item element
            // that parses fully adds a News, so other elements are handed to the parser but never
            // collected.
            boolean item = "item".equals(parser.getName());
            ParseResult result = feedParser.parseElement(parser);
            if (result == ParseResult.STOP_PARSE) {
                break;
            }
            if (item && result == ParseResult.SUCCESS_PARSED) {
                items.add(feedParser.getNews());
            }
            parser.next();
        }
        return items;
    }

    public static class FeedQuery extends NewsQuery {
        /**
         * Handed to each NewsFeedParser created for this query.
         */
        public final boolean national;
        public final String feed;

        public FeedQuery(boolean national, String feed) {
            this.national = national;
            this.feed = feed;
        }

        @Override
        public ObservableTask<News> load(Context context) {
            FeedApi api = PoliceApplication.getInstance().getSessionManager().getFeedApi();
            // A null feed means the national feed; otherwise feed names the regional feed to
            // fetch.
            ObservableTask<EmptyBody> task = feed == null ? api.getFeed() : api.getRegionFeed(feed);
            NewsStore store = PoliceApplication.getInstance().getSessionManager().getNewsStore();
            // Each response body becomes the list that read returns, and its items are emitted one
            // by one in document order before the next body is handled.
            return task.next(task.source.concatMapIterable(body -> {
                // The stream is closed even when parsing throws; the exception then fails the
                // stream.
                try (InputStream stream = body.byteStream()) {
                    return read(stream, new NewsFeedParser(national, store));
                }
            }));
        }
    }

    public static class ApiQuery extends NewsQuery {
        public final String region;

        public ApiQuery(String region) {
            this.region = region;
        }

        @Override
        public ObservableTask<News> load(Context context) {
            AppComponent session = PoliceApplication.getInstance().getSessionManager();
            PoliceApi api = session.getPoliceApi();
            // 0 means no date is stored, so the plain getNews call fetches everything. Otherwise
            // the date is formatted with the primary preferences pattern and sent with the
            // conditional call.
            long modified = session.getFeedPreferences().getNewsDateApiRegional();
            ObservableTask<ApiResponse<List<NewsApiDto>>> task = modified != 0
                    ? api.getNewsIfModified(region, new DateFormatter().format(new Date(modified),
                            DateFormatType.PREFERENCES.getPrimaryPattern()), null, null, null, null)
                    : api.getNews(region, null, null, null, null);
            // Each response is turned into a list by read, and its items are emitted in order.
            return task.next(task.source.concatMapIterable(this::read));
        }

        /**
         * 304 brings nothing new; any other answer than 200 fails the load.
         */
        public List<News> read(ApiResponse<List<NewsApiDto>> response) throws HttpStatusException {
            List<News> items = new ArrayList<>();
            // The stored date is left as it is, so the next call asks again with the same date.
            if (response.code() == 304) {
                return items;
            }
            if (response.code() != 200) {
                throw new HttpStatusException(response);
            }
            // The header is parsed with the secondary pattern, while the request sends the primary
            // one. When parse gives null, the stored date stays as it was. The date is stored
            // here, before the list saves the items.
            Date modified = new DateFormatter().parse(response.headers().get("Last-Modified"),
                    DateFormatType.PREFERENCES.getSecondaryPattern(), true);
            if (modified != null) {
                PoliceApplication.getInstance().getSessionManager().getFeedPreferences().setNewsDateApiRegional(modified.getTime());
            }
            // A 200 answer with no body gives an empty list.
            if (response.body() != null) {
                for (NewsApiDto dto : response.body()) {
                    News news = new News();
                    news.setId(dto.getId());
                    // API_TAG goes on every item mapped from the news API; FeedQuery items are
                    // made by NewsFeedParser.
                    news.setTag(News.API_TAG);
                    news.setTitle(dto.getTitle());
                    news.setDescription(dto.getDescription());
                    news.setContent(dto.getContent());
                    news.setImageLink(dto.getImageLink());
                    news.setLink(dto.getLink());
                    // dto.getDate() is read as milliseconds since the epoch, which is how new
                    // Date(long) takes it.
                    news.setDate(new Date(dto.getDate()));
                    news.setIsNational(dto.isNational());
                    items.add(news);
                }
            }
            return items;
        }
    }
}

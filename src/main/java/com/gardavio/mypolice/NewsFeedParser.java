/*
 * Pull-parses an RSS news feed. parseElement handles the channel's lastBuildDate and each item
 * element. parseItem walks one item's child tags through parseItemField and fills a News, which is
 * kept in news. A build date stored per national flag in the feed preferences gates the work: an
 * unchanged channel date, or an item no newer than the stored date, yields STOP_PARSE. Text from
 * content:encoded, and a feed reset for a local feed with nothing stored, both go to the NewsStore
 * callback.
 */
package com.gardavio.mypolice;

import android.os.BadParcelableException;
import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.realm.News;

import org.xmlpull.v1.XmlPullParser;

import java.util.Date;

public class NewsFeedParser implements FeedParser {

    public final DateFormatter dateParser;
    /**
     * Snapshot of the stored date, taken at construction. Items are compared with this value, not
     * with the date parseElement stores later while parsing.
     */
    public final Date lastBuildDate;
    public final boolean national;
    public final NewsStore callback;
    /**
     * Last item accepted by parseElement; each newer item overwrites it.
     */
    public News news;


    public NewsFeedParser(boolean national, NewsStore callback) {
        this.national = national;
        this.callback = callback;
        this.dateParser = new DateFormatter();

        String lastBuildDate = this.loadLastBuildDate();

        if (!national && lastBuildDate == null) {
            callback.resetFeed("http://patrol");
        }

        this.lastBuildDate = this.dateParser.parse(lastBuildDate, DateFormatType.NEWS_NATIONAL.getSecondaryPattern(), true);
    }

    public News getNews() {
        return news;
    }

    /**
     * Parses a single RSS item.
     *
     * @param parser parser positioned inside the item
     * @return Parsed object, or null when parsing should stop
     */
    public final News parseItem(XmlParserWrapper parser) {
        News obj = new News();
        obj.setIsNational(national);
        obj.setTag("patrol");

        String startingTag;
        String closingTag;

        try {
            // Runs until the item's own end tag. End tags with other names are passed over. At
            // END_DOCUMENT the partly filled obj is returned; on an exception, null is returned.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // The name is read on every event but is used only when the event is an END_TAG.
                closingTag = parser.getName();

                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        startingTag = parser.getName();

                        ParseResult parseResult = this.parseItemField(parser, obj, startingTag);

                        if (parseResult == ParseResult.STOP_PARSE) {
                            // Null here when a field's end tag can't be found before END_DOCUMENT.
                            return null;
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        if (closingTag.equals("item"))
                            return obj;

                        break;
                }
            }
        } catch (Exception e) {
            Log.e("NewsFeedParser", Log.getStackTraceString(e));
            return null;
        }

        return obj;
    }

    public ParseResult parseElement(XmlParserWrapper parser) {
        ParseResult parseResult;
        String startingTag = parser.getName();

        switch (startingTag) {
            case "lastBuildDate":
                String publishDay = parser.readTextSafely();
                String lastBuildDate = this.loadLastBuildDate();

                // Parsing continues only when nothing is stored or the feed reports a different
                // date; for example, stored "A" and feed "A" gives STOP_PARSE, while stored "A"
                // and feed "B" stores "B" and continues. With a date stored, a missing feed date
                // also stops.
                if (lastBuildDate == null || (publishDay != null && !publishDay.equals(lastBuildDate))) {
                    storeLastBuildDate(publishDay);
                    parseResult = ParseResult.SUCCESS_PARSED;
                } else {
                    parseResult = ParseResult.STOP_PARSE;
                }

                break;
            case "item":
                News obj = this.parseItem(parser);

                if (obj != null) {
                    // An item is accepted when there is no cutoff or its date is strictly after
                    // the cutoff. An item with an equal date, or with no pubDate while a cutoff
                    // exists, stops parsing.
                    if (this.lastBuildDate == null || (obj.getDate() != null && obj.getDate().after(this.lastBuildDate))) {
                        this.news = obj;
                        parseResult = ParseResult.SUCCESS_PARSED;
                    } else {
                        parseResult = ParseResult.STOP_PARSE;
                    }
                } else {
                    // A null item, from an exception or a missing end tag, also stops parsing.
                    parseResult = ParseResult.STOP_PARSE;
                }
                break;
            default:
                // Any other element returns NOT_PARSED so the caller can pass over it.
                parseResult = ParseResult.NOT_PARSED;
        }

        return parseResult;
    }

    public final String loadLastBuildDate() {
        // The stored date is keyed by the national flag, so national and local feeds keep separate
        // dates.
        return PoliceApplication.getInstance().getSessionManager().getFeedPreferences().getNewsDate(national);
    }

    public final void storeLastBuildDate(String date) {
        PoliceApplication.getInstance().getSessionManager().getFeedPreferences().setNewsDate(national, date);
    }

    public final ParseResult parseItemField(XmlParserWrapper parser, News obj, String startingTag) {
        ParseResult parseResult;
        String closingTag;
        // Text is read before skipping to the end tag. A name mismatch throws
        // BadParcelableException, which parseItem catches, returning null.
        String text = parser.readTextSafely();

        // END_DOCUMENT here means the document ended before the field closed.
        if (parser.skipToEndTag() == XmlPullParser.END_DOCUMENT) {
            return ParseResult.STOP_PARSE;
        }

        closingTag = parser.getName();

        if (!startingTag.equals(closingTag)) {
            throw new BadParcelableException("WTF?! startingTag != closingTag | " + startingTag + " != " + closingTag);
        }

        switch (closingTag) {
            case "title":
                obj.setTitle(text);
                parseResult = ParseResult.SUCCESS_PARSED;
                break;
            case "description":
                obj.setDescription(text);
                parseResult = ParseResult.SUCCESS_PARSED;
                break;
            case "link":
                obj.setLink(text);
                parseResult = ParseResult.SUCCESS_PARSED;
                break;
            case "content:encoded":
                // The item body is handed to the callback instead of being set directly on obj.
                callback.applyContent(obj, text);
                parseResult = ParseResult.SUCCESS_PARSED;
                break;
            case "pubDate":
                // Parsed with the same pattern as the stored build date, so the comparison in
                // parseElement uses values of one format.
                obj.setDate(this.dateParser.parse(text, DateFormatType.NEWS_NATIONAL.getSecondaryPattern(), true));
                parseResult = ParseResult.SUCCESS_PARSED;
                break;
            default:
                // Unknown child tags return NOT_PARSED. parseItem acts only on STOP_PARSE, so they
                // are skipped.
                parseResult = ParseResult.NOT_PARSED;
        }

        return parseResult;
    }

}

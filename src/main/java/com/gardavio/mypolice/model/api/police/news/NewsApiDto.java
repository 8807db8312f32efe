/*
 * Plain data holder for one news item, filled from the API's JSON and read through getters.
 */
package com.gardavio.mypolice.model.api.police.news;

/**
 * One news item of the news API. Dates are epoch milliseconds.
 */
public class NewsApiDto {
    public long id;
    public String title;
    public String description;
    public String content;
    public String imageLink;
    public String link;
    public long date;
    /**
     * updatedAt and region have no getter, so other code can reach them only through the public
     * fields.
     */
    public long updatedAt;
    public boolean isNational;
    public String region;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return link;
    }

    public long getDate() {
        return date;
    }

    /**
     * The getter has the same name as the boolean field it returns.
     */
    public boolean isNational() {
        return isNational;
    }
}

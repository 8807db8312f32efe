package com.gardavio.mypolice.model.realm;

import com.gardavio.mypolice.KeyHolder;
import com.gardavio.mypolice.NewsRealmProxyInterface;
import com.gardavio.mypolice.RealmObjectProxy;
import com.gardavio.mypolice.StoredModel;

import java.io.Serializable;
import java.util.Date;

/** News object */
public class News extends StoredModel implements KeyHolder, Serializable, NewsRealmProxyInterface {

    /**
     * Known values for tag, naming where an item came from. The tag field itself accepts any
     * string.
     */
    public static final String PATROL_TAG = "patrol";
    public static final String API_TAG = "api";

    /**
     * News is Serializable, so any new field must be of a serializable type or be marked
     * transient.
     */
    public Integer getKey() {
        return realmGet$key();
    }

    @Override
    public void setKey(Integer key) {
        realmSet$key(key);
    }

    /**
     * Boxed, so null until setKey is called.
     */
    public Integer key;

    /**
     * Set to -1 by the constructor, so an id that was never assigned reads as -1, not 0.
     */
    public long id;

    /** Tag for indicating news source */
    public String tag;

    /** News title */
    public String title;

    /** News content */
    public String content;

    /** News preview image link */
    public String imageLink;

    /** News publication date */
    public Date date;

    /** News original source link */
    public String link;

    /** News description */
    public String description;

    /** True if this is national news; false if it's regional news. */
    public boolean isNational;

    /**
     * Returns the unique identifier of the news item
     *
     * @return identifier
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Sets the unique identifier of the news item
     *
     * @param id identifier
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Return the date of news
     *
     * @return the date
     */
    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getTag() {
        return realmGet$tag();
    }

    public void setTag(String tag) {
        realmSet$tag(tag);
    }

    /**
     * Returns the URL of news preview image
     *
     * @return the URL
     */
    public String getImageLink() {
        return realmGet$imageLink();
    }

    /**
     * Sets the URL of news preview image
     *
     * @param imageLink the URL
     */
    public void setImageLink(String imageLink) {
        realmSet$imageLink(imageLink);
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Sets the title value.
     *
     * @param title the title to set
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Getter and setter for isNational flag
     * @return isNational value
     */
    public boolean isNational() {
        // A new News starts with false here, so it counts as regional until set.
        return realmGet$isNational();
    }

    public void setIsNational(boolean value) {
        realmSet$isNational(value);
    }

    /**
     * Default constructor
     */
    public News() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).b();
        }
        // Written through realmSet$id after the RealmObjectProxy branch, like every other write, so
        // -1 is the last value the constructor sets.
        realmSet$id(-1);
    }

    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$imageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$isNational(boolean value) {
        this.isNational = value;
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$imageLink() {
        return imageLink;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$isNational() {
        return isNational;
    }
}

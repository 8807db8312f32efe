package com.gardavio.mypolice.model.realm;

import com.gardavio.mypolice.KeyHolder;
import com.gardavio.mypolice.NotificationRealmInterface;
import com.gardavio.mypolice.RealmObjectProxy;
import com.gardavio.mypolice.StoredModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so any new field needs a serializable type or must be marked transient.
 */
public class Notification extends StoredModel implements KeyHolder, Serializable, NotificationRealmInterface {

    public Integer key;

    /**
     * Not kept in step with title, text or date, because their setters leave it alone. Store
     * computeHash(this) through setHash after changing them.
     */
    public int hash;

    public long id;

    /** Notification title */
    public String title;

    /** Notification text */
    public String text;

    /** Notification date */
    public Date date;

    /** Notification read status */
    public boolean read;

    /** Region of notification */
    public String region;

    /**
     * Returns the unique identifier of the notification.
     *
     * @return notification id
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Sets the unique identifier of the notification
     *
     * @param id notification id
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Returns date of notification.
     *
     * @return notification date
     */
    public Date getDate() {
        return realmGet$date();
    }

    /**
     * Sets the date of the notification.
     *
     * @param date notification datetime
     */
    public void setDate(Date date) {
        realmSet$date(date);
    }

    /**
     * Returns title of notification.
     *
     * @return notification title
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Sets the notification title.
     *
     * @param title notification title
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Returns text of notification.
     *
     * @return notification text
     */
    public String getText() {
        return realmGet$text();
    }

    /**
     * Sets the notification text.
     *
     * @param text notification text
     */
    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * Checks the read status of the notification
     *
     * @return the read status
     */
    public boolean isRead() {
        return realmGet$read();
    }

    /**
     * Sets the read status of the notification
     *
     * @param value the read status
     */
    public void setRead(boolean value) {
        realmSet$read(value);
    }

    public String getRegion() {
        return realmGet$region();
    }

    public void setRegion(String region) {
        realmSet$region(region);
    }

    public int getHash() {
        return realmGet$hash();
    }

    public void setHash(int hash) {
        realmSet$hash(hash);
    }

    public Integer getKey() {
        return realmGet$key();
    }

    @Override
    public void setKey(Integer key) {
        realmSet$key(key);
    }

    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$hash(int hash) {
        this.hash = hash;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public int realmGet$hash() {
        return hash;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).b();
        }
        // An id that was never assigned reads as -1 rather than 0.
        realmSet$id(-1);
    }

    /**
     * Combines title, text and date the way List.hashCode does. Read, region, id and key do not
     * affect the result, and a null title, text or date throws NullPointerException. Example with
     * component hashes t, x, d: 31*(31*(31+t)+x)+d = 29791 + 961t + 31x + d, wrapping on int
     * overflow.
     */
    public static int computeHash(Notification notification) {
        int result = 1;
        result = 31 * result + notification.getTitle().hashCode();
        result = 31 * result + notification.getText().hashCode();
        // Date.hashCode depends only on the millisecond value, so dates equal to the millisecond
        // hash the same.
        result = 31 * result + notification.getDate().hashCode();
        return result;
    }

}

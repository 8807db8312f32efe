/*
 * Declares a getter and a setter for each stored News field, except key, which has only a getter.
 */
package com.gardavio.mypolice;

import java.util.Date;

/**
 * Stored accessors of News.
 */
public interface NewsRealmProxyInterface {
    /**
     * A boxed Integer, so unlike the primitive id it can be null.
     */
    Integer realmGet$key();

    long realmGet$id();

    void realmSet$id(long id);

    String realmGet$tag();

    void realmSet$tag(String tag);

    String realmGet$title();

    void realmSet$title(String title);

    String realmGet$content();

    void realmSet$content(String content);

    String realmGet$imageLink();

    void realmSet$imageLink(String imageLink);

    Date realmGet$date();

    void realmSet$date(Date date);

    String realmGet$link();

    void realmSet$link(String link);

    String realmGet$description();

    void realmSet$description(String description);

    boolean realmGet$isNational();

    void realmSet$isNational(boolean value);
}

// Stand-in for the generated io.realm NotificationRealmProxyInterface (renamed copy): Notification's stored accessors.
package com.gardavio.mypolice;

import java.util.Date;

public interface NotificationRealmInterface {
    /**
     * Lacks realmSet$key, though Realm's generated proxy interfaces declare a setter for each
     * stored field.
     */
    Integer realmGet$key();

    long realmGet$id();

    void realmSet$id(long id);

    int realmGet$hash();

    void realmSet$hash(int hash);

    String realmGet$title();

    void realmSet$title(String title);

    String realmGet$text();

    void realmSet$text(String text);

    Date realmGet$date();

    void realmSet$date(Date date);

    boolean realmGet$read();

    void realmSet$read(boolean read);

    String realmGet$region();

    void realmSet$region(String region);
}

/*
 * Plain data holder for one notification shown to a user. Each field is tied to its JSON key
 * through SerializedName, and getters and setters expose it directly. The send time is kept as an
 * unparsed string.
 */
package com.gardavio.mypolice.model.api.police.notification;

import com.gardavio.mypolice.SerializedName;
import com.gardavio.mypolice.model.enums.NotificationLevel;

public class NotificationDtoForUser {

    /**
     * This is a primitive int, so it reads as 0 rather than null when it was never assigned.
     */
    @SerializedName("id")
    public int id;

    /**
     * Typed as the NotificationLevel enum, unlike NotificationShortDto, which keeps kind as a raw
     * String.
     */
    @SerializedName("kind")
    public NotificationLevel kind;

    @SerializedName("region")
    public String region;

    @SerializedName("sentAt")
    public String sentAt;

    @SerializedName("text")
    public String text;

    @SerializedName("title")
    public String title;

    public int getId() {
        return id;
    }

    public NotificationLevel getKind() {
        return kind;
    }

    public String getRegion() {
        return region;
    }

    public String getSentAt() {
        return sentAt;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKind(NotificationLevel kind) {
        this.kind = kind;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSentAt(String sentAt) {
        this.sentAt = sentAt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

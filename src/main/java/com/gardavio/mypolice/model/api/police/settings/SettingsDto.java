/*
 * Carries the user's settings as one Gson object: a language string and a nested notification
 * settings object. Both fields are public and mutable, and the getters and setters do no checking.
 */
package com.gardavio.mypolice.model.api.police.settings;

import com.gardavio.mypolice.model.api.police.notification.NotificationSettingDto;
import com.google.gson.annotations.SerializedName;

public class SettingsDto {

    /**
     * The SerializedName label is "notifications", not the field name. Keep it when renaming the
     * field.
     */
    @SerializedName("notifications")
    public NotificationSettingDto notificationSettingDto;

    /**
     * A plain string with no validation here; by default Gson leaves a null value out of the JSON.
     */
    @SerializedName("language")
    public String language;

    public String getLanguage() {
        return language;
    }

    public NotificationSettingDto getNotificationSettingDto() {
        return notificationSettingDto;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNotificationSettingDto(NotificationSettingDto notificationSettingDto) {
        this.notificationSettingDto = notificationSettingDto;
    }
}

package com.gardavio.mypolice.model.api.police.settings;

import com.gardavio.mypolice.cc1;
import com.gardavio.mypolice.model.api.police.notification.NotificationSettingDto;

/**
 * Language and notification settings, both left null until set.
 */
public class SettingsDto {

    /**
     * The cc1 label is "notifications", not the field name. Keep it when renaming the field.
     */
    @cc1("notifications")
    public NotificationSettingDto notificationSettingDto;

    @cc1("language")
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

package com.gardavio.mypolice.model.api.police.notification;

/**
 * The notification kinds the user subscribes to.
 */
public class NotificationSettingDto {
    public String[] subscriptions;

    public NotificationSettingDto(String[] subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String[] getSubscriptions() {
        return subscriptions;
    }
}

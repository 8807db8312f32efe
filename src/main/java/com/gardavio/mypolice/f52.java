package com.gardavio.mypolice;

/**
 * Stored accessors of Notification, as the generated proxy names them.
 */
public interface f52 extends NotificationRealmInterface {
}
